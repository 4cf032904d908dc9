/*
 * Posts a message from the session user on a lot and redisplays that lot. For "Enviar" it saves a
 * Mensagem linked to the loaded lot and attaches the lot's bids. It then attaches the full message
 * list, read after the insert so the new message is included, and forwards to the lot page. Other
 * acao values return null.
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

public class CriacaoMensagemAction implements LeilaoAction {

	private static final long serialVersionUID = 1L;
	private static final String ENVIAR = "Enviar";

    @Override
    public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doPost( request, response);
	}
	
	private String doPost(HttpServletRequest request, HttpServletResponse response) throws LeilaoException {
		// loteId is parsed before acao is checked, so a missing or non-numeric id throws
		// NumberFormatException even for actions that would return null.
		int loteId = Integer.parseInt(request.getParameter("loteId"));
		String acao = request.getParameter("acao");
		Usuario autor = (Usuario)request.getSession().getAttribute("usuario");
		LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();
		MensagemDAO mensagemDAO = DAOFactory.getInstance().getMensagemDAO();
		
		if (acao.equals(ENVIAR))
		{
            String novaMensagem = request.getParameter("comentario");
            Lote lote = loteDAO.selecionarPorId(loteId);
			Mensagem mensagem = new Mensagem();
			mensagem.setAutor(autor);
			mensagem.setLote(lote);
			mensagem.setMensagem(novaMensagem);
			mensagemDAO.criar(mensagem);
			LanceDAO lanceDAO = DAOFactory.getInstance().getLanceDAO();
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
