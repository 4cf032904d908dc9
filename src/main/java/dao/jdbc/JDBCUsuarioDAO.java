/*
 * Persists and looks up users in the usuarios table over one JDBC Connection. Creation reserves a
 * key from a sequence, binds all eighteen columns in the order the INSERT lists them, and returns
 * the key, or null on error. The lookups by id and by login plus password map one row onto a
 * Usuario by positional column index. verificarPorLogin only counts rows to report whether a login
 * exists. SQLExceptions are printed and become null results rather than being thrown.
 */
package dao.jdbc;

import dao.UsuarioDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import model.Usuario;

public class JDBCUsuarioDAO implements UsuarioDAO {

	private Connection connection;
	
	public JDBCUsuarioDAO(Connection connection){
		this.connection =  connection;
	}
	
	public void apagar(Usuario persistentObject) {

	}

	public void atualizar(Usuario transientObject) {

	}

	public Integer criar(Usuario usuario) {
		//Obtem a chave primaria
		Integer usuarioId = null;
		StringBuilder sb0 = new StringBuilder("SELECT NEXTVAL('usuarios_usuario_id_seq')");
		try {
			PreparedStatement stm0 = connection.prepareStatement(sb0.toString());
			ResultSet rs0 = stm0.executeQuery();
			rs0.next();
			usuarioId = rs0.getInt(1);
			stm0.close();
		} catch (SQLException e) {
			System.out.println("SQLException (sequence): ");
			e.printStackTrace();
			return null;
		}
		
		
		//Insert
		StringBuilder sb = new StringBuilder();
		// This column order fixes the parameter indexes below: 1 is usuario_id, 5 is
		// data_nascimento, 16 is esta_banido and 18 is login. Adding a column means renumbering
		// the setters.
		sb.append("INSERT INTO usuarios (usuario_id, nome,cpf,rg,data_nascimento,sexo,estado_civil,cep,endereco,cidade,estado,email,telefone,bairro,senha,esta_banido,administrador,login) ");
		sb.append("VALUES (");
		// There are eighteen placeholders in groups of five, five, five and three, one per listed
		// column.
		sb.append("?, ?, ?, ?, ?, ");
		sb.append("?, ?, ?, ?, ?, ");
		sb.append("?, ?, ?, ?, ?, ");
		sb.append("?, ?, ?");
		sb.append(")");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			
			stm.setInt(1, usuarioId);
			stm.setString(2, usuario.getNome());
			stm.setString(3, usuario.getCpf());
			stm.setString(4, usuario.getRg());
			// getDataNascimento must be non-null; its millisecond time is converted into a
			// java.sql.Date.
			java.sql.Date data = new java.sql.Date( usuario.getDataNascimento().getTime() );
			stm.setDate(5, data);
			stm.setString(6, usuario.getSexo());
			stm.setString(7, usuario.getEstadoCivil());
			stm.setString(8, usuario.getCep());
			stm.setString(9, usuario.getEndereco());
			stm.setString(10, usuario.getCidade());
			stm.setString(11, usuario.getEstado());
			stm.setString(12, usuario.getEmail());
			stm.setString(13, usuario.getTelefone());
			stm.setString(14, usuario.getBairro());
			stm.setString(15, usuario.getSenha());
			stm.setBoolean(16, usuario.getEstaBanido());
			stm.setBoolean(17,usuario.getAdministrador());
			stm.setString(18,usuario.getLogin());
			stm.executeUpdate();
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
			return null;
		}
			
		
		return usuarioId;
	}

	
	
	public Usuario selecionarPorId(Integer usuarioId) {
		StringBuilder sb = new StringBuilder();
		// The select order defines the indexes read below. Index 5, data_nascimento, is selected
		// but not read, and usuario_id is not selected because the argument supplies it.
		sb.append("SELECT nome,login, cpf,rg, data_nascimento, sexo, estado_civil, cep, endereco, cidade, estado, email, telefone, bairro, senha, esta_banido, administrador ");
		sb.append("FROM usuarios WHERE usuario_id = ?"); 
		
		Usuario usuario = null;
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setInt(1, usuarioId);
			ResultSet rs = stm.executeQuery();
			// Returns null when no row has this id or when an SQLException occurs.
			if( rs.next() ) {
				usuario = new Usuario();
				usuario.setNome( rs.getString(1) );
				usuario.setLogin( rs.getString(2) );
				usuario.setCpf( rs.getString(3) );
				usuario.setRg( rs.getString(4) );
				usuario.setDataNascimento( new java.util.Date() );   //TODO terminar este atributo
				usuario.setSexo( rs.getString(6) );
				usuario.setEstadoCivil( rs.getString(7) );
				usuario.setCep( rs.getString(8) );
				usuario.setEndereco( rs.getString(9) );
				usuario.setCidade( rs.getString(10) );
				usuario.setEstado( rs.getString(11) );
				usuario.setEmail( rs.getString(12) );
				usuario.setTelefone( rs.getString(13) );
				usuario.setBairro( rs.getString(14) );
				usuario.setSenha( rs.getString(15) );
				usuario.setEstaBanido( rs.getBoolean(16) );
				usuario.setAdministrador( rs.getBoolean(17) );
				usuario.setId( usuarioId );
			}
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		
		return usuario;
	}

	
	
	public List<Usuario> selecionarTodos() {
		return null;
	}
	
	
	/**
	 * Returns TRUE if at least one row has exactly this login and FALSE if none does. It returns
	 * null on SQLException, so callers face three outcomes.
	 */
	public Boolean verificarPorLogin( String login ){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT COUNT(*) FROM usuarios WHERE login = ?");
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setString(1, login);
			ResultSet rs = stm.executeQuery();
			// COUNT(*) always produces one row, so next() is not checked.
			rs.next();
			int count = rs.getInt(1);
			stm.close();
			
			if( count > 0 ) return new Boolean(true);
			else return new Boolean(false);
			
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
			return null;
		}
	}

	
	/**
	 * Both login and senha must equal the stored values exactly. No match and an SQLException both
	 * give null, so a caller cannot tell them apart.
	 */
	public Usuario selecionarPorLoginESenha( String login, String senha ){
		StringBuilder sb = new StringBuilder();
		// Same column order as selecionarPorId, with usuario_id appended at index 18 because the
		// id is not known from the arguments.
		sb.append("SELECT nome,login, cpf,rg, data_nascimento, sexo, estado_civil, cep, endereco, cidade, estado, email, telefone, bairro, senha, esta_banido, administrador, usuario_id ");
		sb.append("FROM usuarios WHERE login = ? AND senha = ?"); 
		
		Usuario usuario = null;
		try {
			PreparedStatement stm = connection.prepareStatement(sb.toString());
			stm.setString(1, login);
			stm.setString(2, senha);
			ResultSet rs = stm.executeQuery();
			// If several rows match, only the first is mapped.
			if( rs.next() ) {
				usuario = new Usuario();
				usuario.setNome( rs.getString(1) );
				usuario.setLogin( rs.getString(2) );
				usuario.setCpf( rs.getString(3) );
				usuario.setRg( rs.getString(4) );
				usuario.setDataNascimento( new java.util.Date() );   //TODO terminar este atributo
				usuario.setSexo( rs.getString(6) );
				usuario.setEstadoCivil( rs.getString(7) );
				usuario.setCep( rs.getString(8) );
				usuario.setEndereco( rs.getString(9) );
				usuario.setCidade( rs.getString(10) );
				usuario.setEstado( rs.getString(11) );
				usuario.setEmail( rs.getString(12) );
				usuario.setTelefone( rs.getString(13) );
				usuario.setBairro( rs.getString(14) );
				usuario.setSenha( rs.getString(15) );
				usuario.setEstaBanido( rs.getBoolean(16) );
				usuario.setAdministrador( rs.getBoolean(17) );
				usuario.setId( rs.getInt(18) );
			}
			stm.close();
		} catch (SQLException e) {
			System.out.println("SQLException: ");
			e.printStackTrace();
		}
		
		return usuario;	
	}
}
