/*
 * Maps auction rows in the leilao table to Leilao objects over one JDBC Connection supplied at
 * construction. Creating a row first draws a key from a database sequence, then inserts with that
 * key and returns it, or returns null if either step throws. The owner and id lookups fill each
 * Leilao's lot list through the LoteDAO obtained from DAOFactory, while the keyword search leaves
 * lots unset. SQLExceptions are printed and become null or a partly filled list instead of being
 * thrown.
 */
package dao.jdbc;

import dao.DAOFactory;
import dao.LeilaoDAO;
import dao.LoteDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import model.Leilao;

public class JDBCLeilaoDAO implements LeilaoDAO {

	private Connection connection;
	
	public JDBCLeilaoDAO(Connection connection) {
		this.connection = connection;
	}
	
	
	
	public void apagar(Leilao persistentObject) {

	}

	public void atualizar(Leilao transientObject) {

	}

	/**
	 * The key is reserved up front with NEXTVAL so it can be bound as leilao_id and returned
	 * without reading it back after the insert. The sequence value is consumed even if the insert
	 * then fails.
	 */
	public Integer criar(Leilao leilao) {
		//Obtem a chave primaria
		Integer leilaoId = null;
		StringBuilder sb0 = new StringBuilder("SELECT NEXTVAL('leilao_leilao_id_seq')");
		try {
			PreparedStatement stm0 = connection.prepareStatement(sb0.toString());
			ResultSet rs0 = stm0.executeQuery();
			// A NEXTVAL query yields exactly one row, so the result of next() is not checked.
			rs0.next();
			leilaoId = rs0.getInt(1);
			stm0.close();
		} catch (SQLException e) {
			System.out.println("SQLException (sequence): ");
			e.printStackTrace();
			return null;
		}
		
		
		//Insert
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO leilao (leilao_id, data_inicio, data_fim, nome, usuario_id_dono, comentarios) ");
		sb.append("VALUES (?,?,?,?,?,?)");
		
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, leilaoId);
			// Dates are converted through their millisecond time. getDataInicial and getDataFinal
			// must be non-null, because only SQLException is caught here.
			stm.setDate(2, new java.sql.Date(leilao.getDataInicial().getTime()));
			stm.setDate(3, new java.sql.Date(leilao.getDataFinal().getTime()));
			stm.setString(4, leilao.getNome());
			stm.setInt(5, leilao.getUsuarioId());
			stm.setString(6, leilao.getComentarios());
			stm.executeUpdate();
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
			return null;
		}
			
		
		return leilaoId;
	}

	
	/**
	 * usuario_id_dono is not selected back. The argument is copied into each Leilao instead, and
	 * it equals the column value by the WHERE clause.
	 */
	public List<Leilao> selecionarPorDono( Integer usuarioId ) {
		LinkedList<Leilao> leiloes = new LinkedList<Leilao>();
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT leilao_id, data_inicio, data_fim, nome, comentarios ");
		sb.append("FROM leilao WHERE usuario_id_dono = ? ");
		
		try {
			PreparedStatement stm = connection.prepareStatement( sb.toString() );
			stm.setInt(1, usuarioId);
			ResultSet rs = stm.executeQuery();
			
			//DAOs auxiliares
			LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();
	
			
			//Extrai os dados
			while( rs.next() ){
				Leilao leilao = new Leilao();
				
				//Atributos facilmente obtidos
				int leilaoId = rs.getInt(1);
				java.util.Date dataInicio = new java.util.Date(rs.getDate(2).getTime());
				java.util.Date dataFim = new java.util.Date(rs.getDate(3).getTime());
				String nome = rs.getString(4);
				String comentarios = rs.getString(5);
				leilao.setId(leilaoId);
				leilao.setDataInicial(dataInicio);
				leilao.setDataFinal(dataFim);
				leilao.setNome(nome);
				leilao.setComentarios(comentarios);
				leilao.setUsuarioId(usuarioId);
				// setId has already run, which matters because selecionarPorLeilao binds
				// leilao.getId(). This adds one lot query per auction, plus one bid query per lot
				// inside that DAO.
				leilao.setListaLotes( loteDAO.selecionarPorLeilao(leilao) );
				
				leiloes.add(leilao);
			}
			stm.close();
			// On SQLException the fallback below returns whatever auctions were added before the
			// failure, possibly none.
			return leiloes;
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		return leiloes;

	}
	

	
	/**
	 * Returns null both when no row has this id and when an SQLException occurs.
	 */
	public Leilao selecionarPorId(Integer leilaoId) {
		Leilao leilao = null;
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT leilao_id, data_inicio, data_fim, nome, usuario_id_dono, comentarios ");
		sb.append("FROM leilao WHERE leilao_id = ?");
		
		try {
			PreparedStatement stm = connection.prepareStatement( sb.toString() );
			stm.setInt(1, leilaoId);
			ResultSet rs = stm.executeQuery();
			//Extrai os dados
			if( rs.next() ){
				
				leilao = new Leilao();
				//DAOs auxiliares
				LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();
				
				leilao.setId(rs.getInt(1));
				// The Calendar from getInstance supplies the JVM default time zone. The returned
				// java.sql.Date is stored as is, unlike selecionarPorDono, which copies it into a
				// plain java.util.Date.
				leilao.setDataInicial(rs.getDate(2,Calendar.getInstance()));
				leilao.setDataFinal(rs.getDate(3,Calendar.getInstance()));
				leilao.setNome(rs.getString(4));
				leilao.setUsuarioId(rs.getInt(5));
				leilao.setComentarios(rs.getString(6));
				leilao.setListaLotes( loteDAO.selecionarPorLeilao(leilao) );
			}
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		return leilao;
	}

	
	public List<Leilao> selecionarPorPalavraChave( String padrao ) {
		LinkedList<Leilao> listaLeiloes = new LinkedList<Leilao>();
		StringBuilder sb = new StringBuilder();
		
		sb.append("SELECT leilao_id, data_inicio, data_fim, nome, usuario_id_dono, comentarios ");
		// nome and comentarios are concatenated with no separator and matched case-insensitively
		// with PostgreSQL ILIKE. A match can therefore span both columns: nome "abc" with
		// comentarios "def" matches the pattern "cd". If either column is NULL, the concatenation
		// is NULL and the row never matches.
		sb.append("FROM leilao WHERE nome || comentarios ilike ?");
		
		
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			// Wrapping the pattern in % makes this a substring search: padrao "casa" becomes
			// "%casa%". Any % or _ inside padrao still acts as a wildcard.
			stm.setString(1, "%" + padrao + "%");
			ResultSet rs = stm.executeQuery();
			
			//Extrai os dados
			while( rs.next() ){
				Leilao leilao = new Leilao();
				
				leilao.setId(rs.getInt(1));
				leilao.setDataInicial(rs.getDate(2,Calendar.getInstance()));
				leilao.setDataFinal(rs.getDate(3,Calendar.getInstance()));
				leilao.setNome(rs.getString(4));
				leilao.setUsuarioId(rs.getInt(5));
				leilao.setComentarios(rs.getString(6));
				listaLeiloes.add(leilao);
			}
			stm.close();
			return listaLeiloes;
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		return listaLeiloes;
	}

	
	public List<Leilao> selecionarTodos() {
		return null;
	}

}
