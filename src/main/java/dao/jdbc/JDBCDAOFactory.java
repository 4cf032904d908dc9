package dao.jdbc;

import dao.AnuncianteDAO;
import dao.AvaliacaoDAO;
import dao.IDAOFactory;
import dao.LanceDAO;
import dao.LeilaoDAO;
import dao.LoteDAO;
import dao.MensagemDAO;
import dao.UsuarioDAO;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Fábrica de objetos DAO, para as implementações com JDBC.
 * 
 */
public abstract class JDBCDAOFactory implements IDAOFactory {
	/** DAO para objetos do tipo {@link Usuario}. */
	private UsuarioDAO usuarioDAO;

	/** DAO para objetos do tipo {@link Anunciante}. */
	private AnuncianteDAO anuncianteDAO;

	/** DAO para objetos do tipo {@link Leilao}. */
	private LeilaoDAO leilaoDAO;

	/** DAO para objetos do tipo {@link Lance}. */
	private LanceDAO lanceDAO;

	/** DAO para objetos do tipo {@link Lote}. */
	private LoteDAO loteDAO;

	/** DAO para objetos do tipo {@link Mensagem}. */
	private MensagemDAO mensagemDAO;

	/** DAO para objetos do tipo {@link Avaliacao}. */
	private AvaliacaoDAO avaliacaoDAO;

	/**
	 * Construtor da fábrica de DAOs para JDBC. Os DAOs criados compartilham o mesmo
	 * objeto de conexão com o banco de dados.
	 */
	public JDBCDAOFactory() {
		// Every DAO gets the same connection, so they share its transaction and autocommit state.
		try {
			// Dados necessários para manutenção da conexão com o banco de dados
			String dbString = System.getProperty("leilao.db.url", "jdbc:postgresql://db.example/leilao");
			String driverBD = "org.postgresql.Driver";
			String loginBD = System.getProperty("leilao.db.login", "leilao");
			String senhaBD = System.getProperty("leilao.db.senha", "SENHA_BD");

			// A conexão com o banco é compartilhada entre os DAOs deste projeto
			Driver driver = (Driver) Class.forName(driverBD).newInstance();
			DriverManager.registerDriver(driver);
			// Any failure here is thrown, so no factory is built with null DAOs.
			Connection connection = DriverManager.getConnection(dbString, loginBD, senhaBD);
			usuarioDAO = new JDBCUsuarioDAO(connection);
			anuncianteDAO = new JDBCAnuncianteDAO(connection);
			leilaoDAO = new JDBCLeilaoDAO(connection);
			lanceDAO = new JDBCLanceDAO(connection);
			loteDAO = new JDBCLoteDAO(connection);
			mensagemDAO = new JDBCMensagemDAO(connection);
			avaliacaoDAO = new JDBCAvaliacaoDAO(connection);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("Erro na conexão com o banco de dados", e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException("Erro na conexão com o banco de dados", e);
		} catch (SQLException e) {
			throw new IllegalStateException("Erro na conexão com o banco de dados", e);
		} catch (InstantiationException e) {
			throw new IllegalStateException("Erro na conexão com o banco de dados", e);
		}
	}

	/* (non-Javadoc)
	 * @see dao.IDAOFactory#getAnuncianteDAO()
	 */
	@Override
	public AnuncianteDAO getAnuncianteDAO() {
		// The getters return the same instances on every call; nothing is created per call.
		return anuncianteDAO;
	}

	/* (non-Javadoc)
	 * @see dao.IDAOFactory#getUsuarioDAO()
	 */
	@Override
	public UsuarioDAO getUsuarioDAO() {
		return usuarioDAO;
	}

	/* (non-Javadoc)
	 * @see dao.IDAOFactory#getLeilaoDAO()
	 */
	@Override
	public LeilaoDAO getLeilaoDAO() {
		return leilaoDAO;
	}

	/* (non-Javadoc)
	 * @see dao.IDAOFactory#getLanceDAO()
	 */
	@Override
	public LanceDAO getLanceDAO() {
		return lanceDAO;
	}

	/* (non-Javadoc)
	 * @see dao.IDAOFactory#getLoteDAO()
	 */
	@Override
	public LoteDAO getLoteDAO() {
		return loteDAO;
	}

	/* (non-Javadoc)
	 * @see dao.IDAOFactory#getMensagemDAO()
	 */
	@Override
	public MensagemDAO getMensagemDAO() {
		return mensagemDAO;
	}

	/* (non-Javadoc)
	 * @see dao.IDAOFactory#getAvaliacaoDAO()
	 */
	@Override
	public AvaliacaoDAO getAvaliacaoDAO() {
		return avaliacaoDAO;
	}
}
