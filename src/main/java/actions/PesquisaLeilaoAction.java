/*
 * Runs a keyword search over auctions when acao is "Procurar". It puts the matching list and the
 * search text on the request for the results page. Other acao values return null.
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LeilaoDAO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Leilao;

public class PesquisaLeilaoAction implements LeilaoAction{

	private static final long serialVersionUID = 1L;
	private static final String PROCURAR = "Procurar";

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doPost( request, response);
	}
	
	private String doPost(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
	String padrao = request.getParameter("padrao");
	String acao = request.getParameter("acao");
	LeilaoDAO leilaoDAO = DAOFactory.getInstance().getLeilaoDAO();
	if (acao.equals(PROCURAR))
	{
		List<Leilao> listaLeiloes = leilaoDAO.selecionarPorPalavraChave(padrao);
		request.setAttribute("listaLeiloes", listaLeiloes);
		// The search text is echoed back so the results page can show what was searched.
		request.setAttribute("padrao", padrao);
		return "/resultadoPesquisa.jsp";
	}
	return null;
	}

}
