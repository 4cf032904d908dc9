/*
 * Saves lots for the auction whose id CriacaoLeilaoAction left in the session under "leilaoId".
 * Each Lote is built from the form and linked to a Leilao stub that carries only that id. The acao
 * button decides the next page: the lot form again to keep adding, or the user's auctions listing
 * to finish. Cancel goes back to the auction form and saves nothing.
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LoteDAO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Leilao;
import model.Lote;

public class CriacaoLoteAction implements LeilaoAction
{
	private static final long serialVersionUID = 1L;
	private static final String ADICIONAR_LOTE_E_ENCERRAR = "Adicionar lote e encerrar";
	private static final String ADICIONAR_LOTE_E_CONTINUAR = "Adicionar lote e continuar";
	private static final String CANCELAR = "Cancelar";

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doPost( request, response);
	}
	
	private String doPost(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		String acao = request.getParameter("acao");
		if (acao.equals(CANCELAR))
		{
			return "criacaoLeilao.jsp";
		}
		String nome = request.getParameter("nome");
		String descricao = request.getParameter("descricao");
		String lance = request.getParameter("lance");
		String incremento = request.getParameter("incremento");
		// If no auction was created earlier in this session, this is null and the stub Leilao has
		// no id.
		Integer leilaoId = (Integer)request.getSession().getAttribute("leilaoId");
		Leilao leilao = new Leilao();
		leilao.setId(leilaoId);
		
	    Lote lote = new Lote();
	    lote.setNome(nome);
	    lote.setDescricao(descricao);
	    lote.setLanceInicial(new Double(lance));
	    lote.setIncremento(new Double(incremento));
	    lote.setLeilao(leilao);
		
    	LoteDAO loteDAO = DAOFactory.getInstance().getLoteDAO();
		if (acao.equals(ADICIONAR_LOTE_E_ENCERRAR))
		{
			loteDAO.criar(lote);
			return "ServletController?action=SelecaoMeusLeiloes";
		}else if (acao.equals(ADICIONAR_LOTE_E_CONTINUAR))
		{
			loteDAO.criar(lote);
			return "criacaoLote.jsp";
		}
		return null;
	}
}
