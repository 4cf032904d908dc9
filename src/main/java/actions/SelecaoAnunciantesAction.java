/*
 * Loads every advertiser through AnuncianteDAO and exposes them as the "anunciantes" request
 * attribute for the admin list page; it reads no request parameters and changes nothing.
 */
package actions;

import actions.exception.LeilaoException;

import dao.AnuncianteDAO;
import dao.DAOFactory;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;

public class SelecaoAnunciantesAction implements LeilaoAction{

	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doGet( request, response);
	}
	
	private String doGet(HttpServletRequest request, HttpServletResponse response) throws LeilaoException {
		AnuncianteDAO anuncianteDAO = DAOFactory.getInstance().getAnuncianteDAO();
		List<Anunciante> anunciantes = anuncianteDAO.selecionarTodos();
		request.setAttribute("anunciantes", anunciantes);
		// A relative path, so the forward resolves it against the controller's own URL.
		return "admin/listaAnunciantes.jsp";
	}
}
