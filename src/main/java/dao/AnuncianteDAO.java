package dao;

import model.Anunciante;

/**
 * Usuários que comparecem a um leilão com o propósito de fazer publicidade.
 */
public interface AnuncianteDAO extends GenericDAO<Anunciante, Integer> {
}
