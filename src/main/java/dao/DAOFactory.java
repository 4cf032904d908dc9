package dao;

import dao.jdbc.JDBCDAOFactory;

/**
 * Fábrica de DAOs usada pelo sistema: uma única instância, compartilhada por todas as
 * ações e DAOs, da fábrica JDBC.
 */
public class DAOFactory extends JDBCDAOFactory {
	private static DAOFactory instancia;

	/** Captura a instância única da fábrica, criando-a no primeiro uso. */
	public static synchronized DAOFactory getInstance() {
		if (instancia == null) {
			instancia = new DAOFactory();
		}
		return instancia;
	}
}
