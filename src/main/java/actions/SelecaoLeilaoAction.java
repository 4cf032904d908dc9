/*
 * Shows one auction's lots by loading the auction named in "leilaoId" and wrapping it in a
 * one-element list. That is the same "listaLeilao" shape SelecaoMeusLancesAction produces, so both
 * reuse the lot listing page.
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LeilaoDAO;

import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Leilao;

public class SelecaoLeilaoAction implements LeilaoAction{

	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doGet( request, response);
	}
	
	private String doGet(HttpServletRequest request, HttpServletResponse response) throws LeilaoException {
		Integer leilaoId = Integer.valueOf(request.getParameter("leilaoId"));
		LeilaoDAO leilaoDAO = DAOFactory.getInstance().getLeilaoDAO();
		Leilao leilao = leilaoDAO.selecionarPorId(leilaoId);
		LinkedList<Leilao> listaLeilao = new LinkedList<Leilao>();
		listaLeilao.add(leilao);
		request.setAttribute("listaLeilao", listaLeilao);
		// The "origem" value tells the shared page which listing it came from.
		request.setAttribute("origem", "listaLeiloes");
		return "/listaLotes.jsp";
	}
}
