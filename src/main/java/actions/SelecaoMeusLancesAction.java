/*
 * Builds the "my bids" view by grouping the session user's bids into auctions, each holding only
 * the lots the user bid on. Each bid's lot and that lot's auction come from the Lance itself.
 * verificarExistenciaLeilao finds an auction already in the result by id, and
 * adicionarLoteAoLeilao adds the lot unless one with the same id is present. The result feeds the
 * shared lot listing page with origem "meusLances".
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LanceDAO;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Lance;
import model.Leilao;
import model.Lote;
import model.Usuario;

public class SelecaoMeusLancesAction implements LeilaoAction{

	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doGet( request, response);
	}
	
	private String doGet(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		Usuario usuario = (Usuario)request.getSession().getAttribute("usuario");
		LanceDAO lanceDAO = DAOFactory.getInstance().getLanceDAO();
		List<Lance> listaLance = lanceDAO.selecionarPorLicitante(usuario.getId());
		LinkedList<Leilao> listaLeilao = new LinkedList<Leilao>();
		for (Iterator<Lance> iterator = listaLance.iterator(); iterator.hasNext();){
			Lance lance = iterator.next();
			Lote lote = lance.getLote();
			Leilao leilao = lote.getLeilao();
			Leilao leilaoExistente = verificarExistenciaLeilao(leilao, listaLeilao);
			if (leilaoExistente!=null) adicionarLoteAoLeilao(leilaoExistente, lote);
			else{
				LinkedList<Lote> listaMeusLotes = new LinkedList<Lote>();
				listaMeusLotes.add(lote);
				// The first auction instance seen becomes the group and its lot list is replaced,
				// so lots the user never bid on are dropped.
				leilao.setListaLotes(listaMeusLotes);
				listaLeilao.add(leilao);
			}
		}
		request.setAttribute("origem", "meusLances");
		request.setAttribute("listaLeilao", listaLeilao);
		return "/listaLotes.jsp";
	}

	private void adicionarLoteAoLeilao(Leilao leilaoExistente, Lote lote){
		// Example: two bids on lot 7 and one on lot 9, all in auction 3, yield auction 3 with lots
		// [7, 9].
		for (Iterator<Lote> iterator = leilaoExistente.getListaLotes().iterator(); iterator.hasNext();) {
			if (iterator.next().getId().equals(lote.getId())) return;
		}
		leilaoExistente.adicionarLote( lote);
		
	}

	private Leilao verificarExistenciaLeilao(Leilao leilao,
			LinkedList<Leilao> listaLeilao) {
		for (Iterator<Leilao> iterator = listaLeilao.iterator(); iterator.hasNext();) {
			Leilao leilaoAtual = iterator.next();
			if (leilaoAtual.getId().equals(leilao.getId())){
				return leilaoAtual;
			}
		}
		return null;
	}
	
}
