/*
 * Lists the auctions owned by the session user through LeilaoDAO.selecionarPorDono and forwards to
 * the user's auctions page. CriacaoLeilaoAction and CriacaoLoteAction chain here after saving.
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LeilaoDAO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Leilao;
import model.Usuario;

public class SelecaoMeusLeiloesAction implements LeilaoAction{

	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doPost( request, response);
	}
	
	private String doPost(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		// With no "usuario" in the session, the getId call below throws NullPointerException.
		Usuario usuario = (Usuario) request.getSession().getAttribute("usuario");
		LeilaoDAO leilaoDAO = DAOFactory.getInstance().getLeilaoDAO();
		List<Leilao> listaMeusLeiloes = leilaoDAO.selecionarPorDono(usuario.getId());
		request.setAttribute("listaMeusLeiloes", listaMeusLeiloes);
		return "/meusLeiloes.jsp";
	}
}
