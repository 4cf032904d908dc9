package dao;

/**
 * Fábrica de objetos DAO para o sistema. Os métodos retornam objetos DAO, 
 * {@link GenericDAO}, dependendo de qual tipo de banco de dados.
 * 
 */
public interface IDAOFactory {
	/** Captura um {@link UsuarioDAO}. */
	public UsuarioDAO getUsuarioDAO();

	/** Captura um {@link AnuncianteDAO}. */
	public AnuncianteDAO getAnuncianteDAO();

	/** Captura um {@link LeilaoDAO}. */
	public LeilaoDAO getLeilaoDAO();

	/** Captura um {@link LanceDAO}. */
	public LanceDAO getLanceDAO();

	/** Captura um {@link LoteDAO}. */
	public LoteDAO getLoteDAO();

	/** Captura um {@link MensagemDAO}. */
	public MensagemDAO getMensagemDAO();

	/** Captura um {@link AvaliacaoDAO}. */
	public AvaliacaoDAO getAvaliacaoDAO();
}
