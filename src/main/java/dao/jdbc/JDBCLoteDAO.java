/*
 * Reads and writes lots in the lote table over one JDBC Connection. Each lot's current highest bid
 * and bid count come from one aggregate query on lance per lot. Lookup by id also loads the owning
 * Leilao through the LeilaoDAO from DAOFactory; with JDBCLeilaoDAO, that lookup in turn lists the
 * auction's lots through selecionarPorLeilao. Listing by auction reuses the Leilao passed in.
 * Creation draws its key from a sequence before inserting, and SQLExceptions are printed and yield
 * null or a partial list.
 */
package dao.jdbc;

import dao.DAOFactory;
import dao.LeilaoDAO;
import dao.LoteDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import model.Leilao;
import model.Lote;

public class JDBCLoteDAO implements LoteDAO {

	private Connection connection;
	
	public JDBCLoteDAO(Connection connection) {
		this.connection = connection;
	}

	
	public void apagar(Lote persistentObject) {

	}

	
	public void atualizar(Lote transientObject) {

	}

	
	public Lote selecionarPorId(Integer loteId) {
		Lote lote = null;
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT nome, incremento_min, descricao, leilao_id, lance_inicial ");
		sb.append("FROM lote WHERE lote_id = ?");
		
		try {
			// Faz a consulta
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, loteId);
			ResultSet rs = stm.executeQuery();
			
			//Auxiliares
			LeilaoDAO leilaoDAO = DAOFactory.getInstance().getLeilaoDAO();
			
			if( rs.next() ){
				lote = new Lote();
				// The id comes from the argument because lote_id is not in the select list.
				lote.setId(loteId);
				lote.setNome(rs.getString(1));
				lote.setIncremento(rs.getDouble(2));
				lote.setDescricao(rs.getString(3));
				// This Leilao is loaded separately, so its own lot list holds different Lote
				// objects from the one being built here.
				lote.setLeilao( leilaoDAO.selecionarPorId(rs.getInt(4)) );
				lote.setLanceInicial(rs.getDouble(5));
				
				//Obter o maior lance e a quantidade de lances
				StringBuilder sb2 =new StringBuilder();
				// An aggregate without GROUP BY returns one row even when the lot has no bids. In
				// that case MAX is NULL and COUNT is 0, which gives lanceAtual null and
				// quantidadeLances 0.
				sb2.append("SELECT MAX(valor),COUNT(*) FROM lance WHERE lote_id = ?");
				PreparedStatement stm2 = connection.prepareStatement(sb2.toString());
				stm2.setInt(1, lote.getId());
				ResultSet rs2 = stm2.executeQuery();
				if( rs2.next() ){
					// getObject keeps a NULL maximum as null, where getDouble would give 0.0. The
					// cast requires the driver to return a Double for valor.
					lote.setLanceAtual( (Double) rs2.getObject(1) );
					lote.setQuantidadeLances(rs2.getInt(2));
				}else{
					lote.setLanceAtual(null);
					lote.setQuantidadeLances(0);
				}
				stm2.close();
			}
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		return lote;
	}

	
	public List<Lote> selecionarPorLeilao( Leilao leilao ) {
		LinkedList<Lote> lotes = new LinkedList<Lote>();
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT lote_id, nome, incremento_min, descricao, lance_inicial ");
		sb.append("FROM lote WHERE leilao_id = ?");
		
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, leilao.getId());
			ResultSet rs = stm.executeQuery();
			while( rs.next() ){
				Lote lote = new Lote();
				// Every lot shares the caller's Leilao object, so no LeilaoDAO query runs from
				// this method.
				lote.setLeilao(leilao);
				lote.setId(rs.getInt(1));
				lote.setNome( rs.getString(2) );
				lote.setIncremento( rs.getDouble(3) );
				lote.setDescricao(rs.getString(4));
				lote.setLanceInicial( rs.getDouble(5) );
				
				//Obter o maior lance e a quantidade de lances
				StringBuilder sb2 =new StringBuilder();
				sb2.append("SELECT MAX(valor),COUNT(*) FROM lance WHERE lote_id = ?");
				PreparedStatement stm2 = connection.prepareStatement(sb2.toString());
				stm2.setInt(1, lote.getId());
				ResultSet rs2 = stm2.executeQuery();
				// Same aggregate as selecionarPorId, run once per lot, so an auction with 5 lots
				// costs 6 queries here.
				if( rs2.next() ){
					lote.setLanceAtual( (Double) rs2.getObject(1) );
					lote.setQuantidadeLances(rs2.getInt(2));
				}else{
					lote.setLanceAtual(null);
					lote.setQuantidadeLances(0);
				}
				stm2.close();
				
				//Adiciona na lista
				lotes.add(lote);
			}
			stm.close();
			// On SQLException the fallback below returns the lots gathered so far.
			return lotes;
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		
		return lotes;
		
	}

	
	public List<Lote> selecionarTodos() {
		return null;
	}

	
	public Integer criar(Lote lote) {
		//Obtem a chave primaria
		Integer loteId = null;
		StringBuilder sb0 = new StringBuilder("SELECT NEXTVAL('lote_lote_id_seq')");
		try {
			PreparedStatement stm0 = connection.prepareStatement(sb0.toString());
			ResultSet rs0 = stm0.executeQuery();
			rs0.next();
			loteId = rs0.getInt(1);
			stm0.close();
		} catch (SQLException e) {
			System.out.println("SQLException (sequence): ");
			e.printStackTrace();
			return null;
		}
		
		
		//Insert
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO lote (lote_id, nome, incremento_min, descricao, lance_inicial, leilao_id) ");
		sb.append("VALUES (?,?,?,?,?,?)");
		
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, loteId);
			stm.setString(2, lote.getNome());
			stm.setDouble(3, lote.getIncremento() );
			stm.setString(4,lote.getDescricao());
			stm.setDouble(5, lote.getLanceInicial());
			// The lot's Leilao must already be set and hold its database id; it is not inserted
			// here.
			stm.setInt(6,lote.getLeilao().getId());
			stm.executeUpdate();
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
			return null;
		}
			
		
		return loteId;
			
	}

}
