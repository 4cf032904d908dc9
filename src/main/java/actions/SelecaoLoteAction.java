/*
 * Assembles a lot for display: it loads the lot by the "loteId" parameter and attaches its bids
 * and messages from their own DAOs. It puts the lot on the request as "lote" for the lot page.
 * CriacaoLanceAction and CriacaoMensagemAction fill the same page and attribute after writing.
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

public class SelecaoLoteAction implements LeilaoAction{

	private static final long serialVersionUID = 1L;
	
	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doGet( request, response);
	}
	
	private String doGet(HttpServletRequest request, HttpServletResponse response) throws LeilaoException {
		LanceDAO lanceDAO = DAOFactory.getInstance().getLanceDAO();
		LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();
		MensagemDAO mensagemDAO = DAOFactory.getInstance().getMensagemDAO();
		Integer loteId = Integer.valueOf(request.getParameter("loteId"));
		List<Lance> listaLances = lanceDAO.selecionarPorLote(loteId);
		// If the DAO returns null for an unknown id, setListaLances throws NullPointerException.
		Lote lote = loteDAO.selecionarPorId(loteId);
		lote.setListaLances(listaLances);		
		
		List<Mensagem> listaMensagem = mensagemDAO.selecionarTodosDoLote(loteId);
		lote.setListaMensagem(listaMensagem);
		request.setAttribute("lote", lote);
		return "/mostraLote.jsp";
	}
}
