package actions.helper;

import actions.LeilaoAction;
import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.UsuarioDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Usuario;

/**
 * Implementa a ação usada para autenticar um usuário, validando seu login e senha. O usuário 
 * autenticado é armazenado na sessão, como um atributo denominado {@code usuario}.
 */
public class AutenticadorAction implements LeilaoAction {
	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		// Every request to this action, whatever its HTTP method, is handled as a login POST.
		return doPost(request, response);
	}

	/**
	 * Obtém o login e a senha do parâmetro da requisição e valida se existe um usuário
	 * cadastrado com estas credenciais. Caso exista, armazena-o na sessão e redireciona a
	 * página principal; caso contrário redireciona o usuário para a mesma página de login.
	 * @param request A requisição com o nome de login e senha do usuário.
	 * @param response A resposta com o redirecionamento para a próxima página.
	 * @throws LeilaoException Pode acontecer um erro durante a obtenção dos dados do usuário.
	 */
	private String doPost(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		String login = request.getParameter("login");
		String senha = request.getParameter("senha");

		UsuarioDAO usuarioDAO = DAOFactory.getInstance().getUsuarioDAO();
		// The login and password go to the DAO as received; either may be null when the parameter
		// is absent.
		Usuario usuario = usuarioDAO.selecionarPorLoginESenha(login, senha);

		// Se o usuário não foi encontrado, retornar para a página de login
		if (usuario == null) {
			// A failed login sets no session attribute and gives no error message, it only returns
			// the login page.
			return "login.jsp";
		}
		// Armazenar usuário autenticado na sessão, sob o nome 'usuario'
		request.getSession().setAttribute("usuario", usuario);
		// The returned name is the page the caller forwards to.
		return "index.jsp";
	}
}
