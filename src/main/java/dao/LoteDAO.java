package dao;

import java.util.List;

import model.Leilao;
import model.Lote;

/**
 * Conjunto de objetos postos em leilão.
 * 
 */
public interface LoteDAO extends GenericDAO<Lote, Integer> {
	/**
	 * Seleciona todos os lotes de um leilão específico.
	 * 
	 * @param leilao O leilão que contém os lotes buscados.
	 * @return Uma lista de lotes do leilão informado.
	 */
	public List<Lote> selecionarPorLeilao(Leilao leilao);
}
