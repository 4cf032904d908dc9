/*
 * Persists bids and lists them by bidder or by lot, over the shared JDBC connection. Creating a
 * bid draws a key from a sequence, then inserts the amount with the ids of the attached bidder and
 * lot. The two queries read only ids from the lance table and rebuild each Lance with full Usuario
 * and Lote objects, fetched through the DAOs of DAOFactory.getInstance(), so that factory must be
 * available when they run. SQL errors are printed and yield null on create or a possibly partial
 * list on query.
 */
package dao.jdbc;

import dao.DAOFactory;
import dao.LanceDAO;
import dao.LoteDAO;
import dao.UsuarioDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import model.Lance;
import model.Lote;
import model.Usuario;

/**
 * Implementação da persistência de objetos de lance com JDBC.
 */
public class JDBCLanceDAO implements LanceDAO {
	private Connection connection;

	public JDBCLanceDAO(Connection connection) {
		super();
		this.connection = connection;
	}

	@Override
	public Integer criar(Lance lance) {
		// Null is returned if the sequence query or the insert fails.
		Integer lanceId = null;

		// Captura a sequência para uso na criação do lance
		StringBuilder sbSequencia = new StringBuilder(
				"SELECT NEXTVAL('lance_lance_id_seq')");
		try {
			PreparedStatement stmSequencia = connection
					.prepareStatement(sbSequencia.toString());
			ResultSet rsSequencia = stmSequencia.executeQuery();
			rsSequencia.next();
			lanceId = rsSequencia.getInt(1);
			stmSequencia.close();
		} catch (SQLException e) {
			System.out.println("SQLException (sequence): ");
			e.printStackTrace();
			return null;
		}

		// Criar o lance
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO lance (lance_id, valor, licitante_id, lote_id)");
		sb.append("VALUES (?,?,?,?)");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, lanceId);
			stm.setDouble(2, lance.getValor());
			// The bidder and the lot must already carry ids, since only those ids are stored.
			stm.setInt(3, lance.getLicitante().getId());
			stm.setInt(4, lance.getLote().getId());
			stm.executeUpdate();
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
			return null;
		}
		return lanceId;
	}

	@Override
	public void atualizar(Lance lance) {
	}

	@Override
	public void apagar(Lance lance) {
	}

	@Override
	public Lance selecionarPorId(Integer id) {
		return null;
	}

	@Override
	public List<Lance> selecionarTodos() {
		return null;
	}

	@Override
	public List<Lance> selecionarPorLicitante(Integer usuarioId) {
		LinkedList<Lance> lances = new LinkedList<Lance>();

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT lance_id, valor, lote_id ");
		sb.append("FROM lance WHERE licitante_id = ?");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, usuarioId);
			ResultSet rs = stm.executeQuery();
			UsuarioDAO usuarioDAO = DAOFactory.getInstance().getUsuarioDAO();
			LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();

			// Every row matches the same licitante_id, so the bidder is looked up once and the
			// same Usuario object is set on every bid.
			Usuario licitante = usuarioDAO.selecionarPorId(usuarioId);

			while (rs.next()) {
				int lanceId = rs.getInt(1);
				Double valor = rs.getDouble(2);
				int loteId = rs.getInt(3);
				// One lookup per row: a bidder with five bids costs five lot queries, and a lot
				// holding several of those bids is fetched again for each of them.
				Lote lote = loteDAO.selecionarPorId(loteId);

				Lance lance = new Lance();
				lance.setId(lanceId);
				lance.setLicitante(licitante);
				lance.setValor(valor);
				lance.setLote(lote);
				lances.add(lance);
			}
			stm.close();
			return lances;
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		return lances;
	}

	@Override
	public List<Lance> selecionarPorLote(Integer loteId) {
		LinkedList<Lance> lances = new LinkedList<Lance>();
		LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();
		// Looked up once, outside the try, because every returned bid belongs to this lot; the
		// lookup runs even if the query below fails.
		Lote lote = loteDAO.selecionarPorId(loteId);

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT lance_id, valor, licitante_id ");
		sb.append("FROM lance WHERE lote_id = ?");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, loteId);
			ResultSet rs = stm.executeQuery();
			UsuarioDAO usuarioDAO = DAOFactory.getInstance().getUsuarioDAO();

			while (rs.next()) {
				int lanceId = rs.getInt(1);
				Double valor = rs.getDouble(2);
				int licitanteId = rs.getInt(3);
				// Bidders differ from row to row, so each one is looked up separately.
				Usuario licitante = usuarioDAO.selecionarPorId(licitanteId);

				Lance lance = new Lance();
				lance.setId(lanceId);
				lance.setLicitante(licitante);
				lance.setValor(valor);
				lance.setLote(lote);
				lances.add(lance);
			}
			stm.close();
			return lances;
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		// Reached only after an SQLException, returning the bids mapped so far.
		return lances;
	}
}
