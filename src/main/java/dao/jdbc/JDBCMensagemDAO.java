/*
 * Stores messages in the mensagem table and rebuilds them, resolving the author Usuario and the
 * Lote through the UsuarioDAO and LoteDAO from DAOFactory. Creation takes a key from a sequence
 * and inserts only the author id, lot id and text, so the author and lot must already carry ids.
 * The two listing methods resolve lots differently: one looks up each row's lot by id, the other
 * looks the lot up once and shares it across all its messages. SQLExceptions are printed and give
 * null or a partial list.
 */
package dao.jdbc;

import dao.DAOFactory;
import dao.LoteDAO;
import dao.MensagemDAO;
import dao.UsuarioDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import model.Lote;
import model.Mensagem;
import model.Usuario;

public class JDBCMensagemDAO implements MensagemDAO {

	private Connection connection;
	
	public JDBCMensagemDAO(Connection connection) {
		this.connection = connection;
	}

	
	public void apagar(Mensagem persistentObject) {

	}

	
	public void atualizar(Mensagem transientObject) {

	}

	
	public Integer criar(Mensagem mensagem) {
		//Obtem a chave primaria
		Integer mensagemId = null;
		StringBuilder sb0 = new StringBuilder("SELECT NEXTVAL('mensagem_mensagem_id_seq')");
		try {
			PreparedStatement stm0 = connection.prepareStatement(sb0.toString());
			ResultSet rs0 = stm0.executeQuery();
			rs0.next();
			mensagemId = rs0.getInt(1);
			stm0.close();
		} catch (SQLException e) {
			System.out.println("SQLException (sequence): ");
			e.printStackTrace();
			return null;
		}
		
		
		//Insert
		StringBuilder sb = new StringBuilder();
		sb.append("INSERT INTO mensagem (mensagem_id, autor_id, lote_id, mensagem) ");
		sb.append("VALUES (?,?,?,?)");
		
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, mensagemId);
			// getAutor() and getLote() must be non-null, because only SQLException is caught.
			stm.setInt(2, mensagem.getAutor().getId());
			stm.setInt(3,mensagem.getLote().getId());
			stm.setString(4,mensagem.getMensagem());
			
			stm.executeUpdate();
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
			return null;
		}
			
		
		return mensagemId;
	}

	
	public Mensagem selecionarPorId(Integer id) {
		return null;
	}

	
	public List<Mensagem> selecionarTodos() {
		return null;
	}

	
	public List<Mensagem> selecionarTodosDoLeilao(Integer leilaoId) {
		LinkedList<Mensagem> mensagens = new LinkedList<Mensagem>();
		StringBuilder sb = new StringBuilder();
		// Filters on a leilao_id column of mensagem itself. lote_id is read from each row only to
		// resolve the lot.
		sb.append("SELECT mensagem_id, autor_id, lote_id, mensagem FROM mensagem WHERE leilao_id = ? ");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, leilaoId);
			ResultSet rs = stm.executeQuery();
			
			//DAOs auxiliares
			UsuarioDAO usuarioDAO = DAOFactory.getInstance().getUsuarioDAO();
			LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();
			
			//Extrai os dados
			while( rs.next() ){
				Mensagem mensagem = new Mensagem();
				mensagem.setMensagemId(rs.getInt(1));
				
				int autorId = rs.getInt(2);
				// There is one user query per message with no caching, so an author of three
				// messages is queried three times.
				Usuario autor = usuarioDAO.selecionarPorId(autorId);
				mensagem.setAutor(autor);
				
				int loteId = rs.getInt(3);
				// With JDBCLoteDAO, this also loads the lot's Leilao, that auction's lots and
				// their bid aggregates. That makes it the costliest step per row.
				Lote lote = loteDAO.selecionarPorId(loteId);
				mensagem.setLote(lote);
				
				mensagem.setMensagem(rs.getString(4));
				mensagens.add(mensagem);
			}
			stm.close();
			return mensagens;
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		
		return mensagens;
	}

	
	public List<Mensagem> selecionarTodosDoLote(Integer loteId) {
		LinkedList<Mensagem> mensagens = new LinkedList<Mensagem>();
		StringBuilder sb = new StringBuilder();
		
		//Obter todas as mensagens do dado lote.
		sb.append("SELECT mensagem_id, autor_id, mensagem FROM mensagem WHERE lote_id = ? ");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, loteId);
			ResultSet rs = stm.executeQuery();
			
			//DAOs auxiliares
			UsuarioDAO usuarioDAO = DAOFactory.getInstance().getUsuarioDAO();
			LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();
			// Loaded once before the loop and shared by every message. It runs even when there are
			// no messages, and if no lot has this id, the messages still come back with a null
			// lot.
			Lote lote = loteDAO.selecionarPorId(loteId);
			
			//Extrai os dados
			while( rs.next() ){
				Mensagem mensagem = new Mensagem();
				mensagem.setMensagemId(rs.getInt(1));
				
				int autorId = rs.getInt(2);
				Usuario autor = usuarioDAO.selecionarPorId(autorId);
				mensagem.setAutor(autor);
				
				mensagem.setMensagem(rs.getString(3));
				
				mensagem.setLote(lote);
				mensagens.add(mensagem);
			}
			stm.close();
			return mensagens;
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		
		return mensagens;
	}
}
