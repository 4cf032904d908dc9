package dao;

import model.Usuario;

/**
 * Interface com os métodos de acesso a dados do usuário.
 */
public interface UsuarioDAO extends GenericDAO<Usuario, Integer> {
	/**
	 * Seleciona um usuário de acordo com seu login e senha.
	 * @param login Nome de login do usuário que se quer selecionar.
	 * @param senha Senha de acesso para o usuário.
	 * @return O usuário encontrado, ou {@code null} caso não tenha sido encontrado.
	 */
	public Usuario selecionarPorLoginESenha(String login, String senha);
	/**
	 * Verifica se existe um usuário na aplicação com esse login.
	 * @param login Nome de login do usuário que se deseja verificar.
	 * @return Booleano que representa se o login existe ou não, ou {@code null} em caso de erro.
	 */
	public Boolean verificarPorLogin(String login);
}
