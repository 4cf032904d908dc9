package dao;

import java.util.List;

import model.Mensagem;

/**
 * Mensagem de controle de um leilão ou lote de itens.
 * 
 */
public interface MensagemDAO extends GenericDAO<Mensagem, Integer> {
	/**
	 * Obtém todas as mensagens do leilão passado, armazenadas no banco de dados.
	 * 
	 * @param leilaoId Identificador do leilao das mensagens.
	 * @return Uma lista com todas mensagens do leilão informado.
	 */
	public List<Mensagem> selecionarTodosDoLeilao(Integer leilaoId);

	/**
	 * Obtém todas as mensagens do lote passado, armazenadas no banco de dados.
	 * 
	 * @param loteId Identificador do lote das mensagens.
	 * @return Uma lista com todas mensagens do lote informado.
	 */
	public List<Mensagem> selecionarTodosDoLote(Integer loteId);
}
