package dao;

import java.util.List;

import model.Lance;

/**
 * Proposta de um usuário para comprar um dos lotes de um leilão.
 */
public interface LanceDAO extends GenericDAO<Lance, Integer> {
	/**
	 * Obtém todos os lances realizados pelo usuário que teve sua chave passada.
	 * 
	 * @param usuarioId O identificador do licitante.
	 * @return A lista de lances do usuário com o id passado.
	 */
	public List<Lance> selecionarPorLicitante(Integer usuarioId);

	/**
	 * Seleciona todos os lances de um lote específico pelo parâmetro passado.
	 * 
	 * @param loteId O identificador do lote.
	 * @return A lista com todos os lances do lote informado.
	 */
	public List<Lance> selecionarPorLote(Integer loteId);
}
