package dao;

import model.Avaliacao;

/**
 * Voto de reputação entre o dono do leilão e o arrematante dos lotes desse leilão.
 */
public interface AvaliacaoDAO extends GenericDAO<Avaliacao, Integer> {
}
