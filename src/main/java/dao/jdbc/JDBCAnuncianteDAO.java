/*
 * Stores and reads advertisers through one JDBC connection received at construction. Creating an
 * advertiser first draws the next value from a database sequence and then inserts the row under
 * that id, so the caller gets the new key without a second query. Reading all advertisers maps
 * each row of the anunciantes table into an Anunciante, following the SELECT column order. SQL
 * errors are printed and become a null key or a possibly partial list instead of being thrown.
 */
package dao.jdbc;

import dao.AnuncianteDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import model.Anunciante;

/**
 * Implementa a persistência de dados de anunciantes, usando JDBC.
 */
public class JDBCAnuncianteDAO implements AnuncianteDAO {
	/**
	 * JDBCDAOFactory passes this same connection to every DAO it builds; this class closes its
	 * statements but never the connection.
	 */
	private Connection connection;

	public JDBCAnuncianteDAO(Connection connection) {
		super();
		this.connection = connection;
	}

	@Override
	public Integer criar(Anunciante anunciante) {
		// Null is returned if the sequence query or the insert fails.
		Integer anuncianteId = null;

		// Captura a sequência para uso na criação do anunciante
		StringBuilder sbSequencia = new StringBuilder(
				"SELECT NEXTVAL('anunciantes_anunciante_id_seq')");
		try {
			PreparedStatement stmSequencia = connection
					.prepareStatement(sbSequencia.toString());
			ResultSet rsSequencia = stmSequencia.executeQuery();
			// NEXTVAL yields exactly one row, so the cursor is advanced without checking the
			// result; the drawn value stays consumed even if the insert below fails, which can
			// leave gaps in the ids.
			rsSequencia.next();
			anuncianteId = rsSequencia.getInt(1);
			stmSequencia.close();
		} catch (SQLException e) {
			System.out.println("SQLException (sequence): ");
			e.printStackTrace();
			return null;
		}

		// Criar o anunciante
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO anunciantes (anunciante_id, nome, razao_social, " +
				"anuncio, anuncia_desde, anuncia_ate, email, endereco, cnpj) ");
		sb.append("VALUES (?,?,?,?,?,?,?,?,?)");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, anuncianteId);
			stm.setString(2, anunciante.getNome());
			stm.setString(3, anunciante.getRazaoSocial());
			stm.setString(4, anunciante.getAnuncio());
			// Each period bound is rebuilt as java.sql.Date from its millisecond count; a null
			// bound throws NullPointerException, which is not caught here.
			stm.setDate(5, new Date(anunciante.getAnunciaDesde().getTime()));
			stm.setDate(6, new Date(anunciante.getAnunciaAte().getTime()));
			stm.setString(7, anunciante.getEmail());
			stm.setString(8, anunciante.getEndereco());
			stm.setString(9, anunciante.getCnpj());
			stm.executeUpdate();
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
			return null;
		}
		return anuncianteId;
	}

	@Override
	public void atualizar(Anunciante anunciante) {
	}

	@Override
	public void apagar(Anunciante anunciante) {
	}

	@Override
	public Anunciante selecionarPorId(Integer id) {
		return null;
	}

	@Override
	public List<Anunciante> selecionarTodos() {
		// Created before the query so that a failure still returns a list, either empty or holding
		// the rows mapped before the error.
		LinkedList<Anunciante> anunciantes = new LinkedList<Anunciante>();
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT anunciante_id, nome, razao_social, anuncio, anuncia_desde, " +
				"anuncia_ate, email, endereco, cnpj ");
		sb.append("FROM anunciantes");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			ResultSet rs = stm.executeQuery();

			while (rs.next()) {
				Anunciante anunciante = new Anunciante();
				anunciante.setAnuncianteId(rs.getInt(1));
				anunciante.setNome(rs.getString(2));
				anunciante.setRazaoSocial(rs.getString(3));
				anunciante.setAnuncio(rs.getString(4));
				anunciante.setAnunciaDesde(rs.getDate(5));
				anunciante.setAnunciaAte(rs.getDate(6));
				anunciante.setEmail(rs.getString(7));
				anunciante.setEndereco(rs.getString(8));
				anunciante.setCnpj(rs.getString(9));
				anunciantes.add(anunciante);
			}
			stm.close();
			return anunciantes;
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		// Reached only after an SQLException; for example, a failure while reading the fourth row
		// returns the three advertisers already mapped.
		return anunciantes;
	}
}
