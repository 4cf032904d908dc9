package dao;

import java.io.Serializable;
import java.util.List;

/**
 * Interface genérica para DAO de objetos simples.
 *
 * @param <T> O tipo de objeto a ser persistido.
 * @param <PK> O tipo da chave primária, que tem de ser serializable.
 */
public interface GenericDAO<T, PK extends Serializable> {
	/**
	 * Cria o objeto no banco de dados.
	 * 
	 * @param objeto O objeto a ser persistido.
	 * @return A chave primária gerada para o objeto, ou {@code null} se ele não foi criado.
	 */
	public PK criar(T objeto);

	/**
	 * Obtém o objeto da unidade de persistência de acordo com a chave primária passada.
	 * 
	 * @param chave A chave primária do objeto a ser obtido.
	 * @return O objeto obtido ou {@code null} em caso de não existir.
	 */
	public T selecionarPorId(PK chave);

	/**
	 * Seleciona todos os objetos armazenados na unidade de persistência.
	 * @return Uma lista com o resultado da seleção, podendo ser vazia se nada existir.
	 */
	public List<T> selecionarTodos();

	/**
	 * Atualiza o objeto de acordo com a chave primária dele.
	 * @param objeto O objeto a ser atualizado.
	 */
	public void atualizar(T objeto);

	/**
	 * Apaga o objeto de acordo com a chave primária dele.
	 * @param objeto O objeto a ser apagado.
	 */
	public void apagar(T objeto);
}
