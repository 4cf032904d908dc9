package dao;

import java.util.List;

import model.Leilao;

/**
 * Responsabiliza-se pelos acessos a objetos do tipo leilão no banco de dados.
 * 
 */
public interface LeilaoDAO extends GenericDAO<Leilao, Integer> {
	/**
	 * Seleciona todos os leilões que o dono tem uma chave passada.
	 * 
	 * @param donoId Chave primária do dono dos leilões.
	 * @return Uma lista com todos os leilões do dono informado.
	 */
	public List<Leilao> selecionarPorDono(Integer donoId);

	/**
	 * Selecionar um conjunto de leilões de acordo com a palavra chave passada como parâmetro.
	 * 
	 * @param palavraChave Palavra chave usada na busca dos leilões.
	 * @return Uma lista de leilões.
	 */
	public List<Leilao> selecionarPorPalavraChave(String palavraChave);
}
