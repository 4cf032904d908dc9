/*
 * Records a reputation vote from one user to another in the voto_reputacao table, over the shared
 * JDBC connection. A new key is drawn from a sequence first and then used in the insert, together
 * with the two users' ids and the grade. On any SQL error the method prints the trace and returns
 * null.
 */
package dao.jdbc;

import dao.AvaliacaoDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.Avaliacao;

/**
 * Implementação JDBC da persistência de uma avaliação entre os usuários do leilão.
 */
public class JDBCAvaliacaoDAO implements AvaliacaoDAO {
	private Connection connection;

	public JDBCAvaliacaoDAO(Connection connection) {
		super();
		this.connection = connection;
	}

	@Override
	public Integer criar(Avaliacao avaliacao) {
		Integer avaliacaoId = null;

		// Captura a sequência para uso na criação da avaliação do usuário
		StringBuilder sbSequencia = new StringBuilder(
				"SELECT NEXTVAL('voto_reputacao_voto_reputacao_id_seq')");
		try {
			PreparedStatement stmSequencia = connection
					.prepareStatement(sbSequencia.toString());
			ResultSet rsSequencia = stmSequencia.executeQuery();
			// NEXTVAL returns one row, so the result of next() is not checked; a failed insert
			// still leaves this value consumed.
			rsSequencia.next();
			// Assigned by autoboxing.
			avaliacaoId = rsSequencia.getInt(1);
			stmSequencia.close();
		} catch (SQLException e) {
			System.out.println("SQLException (sequence): ");
			e.printStackTrace();
			return null;
		}

		// Criar a avaliação
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO voto_reputacao (voto_reputacao_id, avaliador_id, " +
				"avaliado_id, nota) ");
		sb.append("VALUES (?,?,?,?)");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, avaliacaoId);
			// Both users must already carry ids; a null avaliador or avaliado throws
			// NullPointerException, which escapes the method.
			stm.setInt(2, avaliacao.getAvaliador().getId());
			stm.setInt(3, avaliacao.getAvaliado().getId());
			stm.setInt(4, avaliacao.getNota());
			stm.executeUpdate();
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
			return null;
		}
		// Returned only when the insert ran without error.
		return avaliacaoId;
	}

	@Override
	public void atualizar(Avaliacao avaliacao) {
	}

	@Override
	public void apagar(Avaliacao avaliacao) {
	}

	@Override
	public Avaliacao selecionarPorId(Integer id) {
		return null;
	}

	@Override
	public List<Avaliacao> selecionarTodos() {
		return null;
	}
}
