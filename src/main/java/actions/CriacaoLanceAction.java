/*
 * Places a bid for the session user on a lot, then reloads that lot with its bids and messages so
 * the lot page shows the result. Only the "Dar lance" action does anything; any other acao returns
 * null and the controller forwards nowhere.
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LanceDAO;
import dao.LoteDAO;
import dao.MensagemDAO;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Lance;
import model.Lote;
import model.Mensagem;
import model.Usuario;

public class CriacaoLanceAction implements LeilaoAction{

	private static final long serialVersionUID = 1L;
	private static final String DAR_LANCE = "Dar lance";

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doPost( request, response);
	}
	
	private String doPost(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
	Usuario usuario = (Usuario)request.getSession().getAttribute("usuario");
	String acao = request.getParameter("acao");
	// Integer.valueOf throws NumberFormatException when loteId is missing or non-numeric, before
	// any DAO is touched.
	Integer loteId = Integer.valueOf(request.getParameter("loteId"));
	LanceDAO lanceDAO = DAOFactory.getInstance().getLanceDAO();
	LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();
	MensagemDAO mensagemDAO = DAOFactory.getInstance().getMensagemDAO();
	if (acao.equals(DAR_LANCE))
	{
		double lanceEfetuado = Double.parseDouble(request.getParameter("lance"));
		Lote lote = loteDAO.selecionarPorId(loteId);
		
		Lance lance = new Lance();
		lance.setValor(lanceEfetuado);
		lance.setLicitante(usuario);
		lance.setLote(lote);
		lanceDAO.criar(lance);
		
		lote = loteDAO.selecionarPorId(loteId); //atualizando o lote no request para que fique visivel a quantidade de lances diferentes
		// The bid list is read from LanceDAO after the insert, so it already contains the bid just
		// saved.
		List<Lance> listaLances = lanceDAO.selecionarPorLote(lote.getId());
		lote.setListaLances(listaLances);		
		List<Mensagem> listaMensagem = mensagemDAO.selecionarTodosDoLote(lote.getId());
		lote.setListaMensagem(listaMensagem);
		request.setAttribute("lote", lote);
		
		return "/mostraLote.jsp";
	}
	return null;
	}

}
