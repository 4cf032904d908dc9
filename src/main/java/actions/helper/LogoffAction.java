package actions.helper;

import actions.LeilaoAction;
import actions.exception.LeilaoException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementa a ação usada para deslogar um usuário, removendo o objeto que representa o
 * usuário da sessão.
 */
public class LogoffAction implements LeilaoAction {
	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response)
			throws LeilaoException {
		// Every request, whatever its method, is handled as a logoff.
		return doGet(request, response);
	}

	/**
	 * Remove o usuário atual e redireciona para a página principal.
	 * @param request A requisição.
	 * @param response A resposta.
	 */
	private String doGet(HttpServletRequest request,
			HttpServletResponse response) throws LeilaoException {
		// Setting the attribute to null removes it, so later reads of "usuario" see no logged-in
		// user, while the session itself stays alive.
		request.getSession().setAttribute("usuario", null);

		return "index.jsp";
	}
}
