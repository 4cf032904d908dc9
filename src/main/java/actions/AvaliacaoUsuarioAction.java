/*
 * Records a rating of one user by the logged-in user, then chains to a listing action. The "acao"
 * button picks the direction: rating an auction's auctioneer, or rating a bidder on a lot. Each
 * branch builds an Avaliacao from three values: the session "usuario" as rater, the user loaded by
 * posted id as the one rated, and the "avaliacao" parameter as score. It saves the Avaliacao
 * through AvaliacaoDAO and returns a ServletController URL, which the controller forwards to.
 */
package actions;

import actions.exception.LeilaoException;

import dao.AvaliacaoDAO;
import dao.DAOFactory;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Avaliacao;
import model.Usuario;

public class AvaliacaoUsuarioAction implements LeilaoAction{

	private static final long serialVersionUID = 1L;
	private static final String AVALIAR_ESTE_LEILOEIRO = "Avaliar este Leiloeiro";
    private static final String AVALIAR_ESTE_LICITANTE = "Avaliar este Licitante";

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doPost( request, response);
	}
	
	private String doPost(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
	
		// An acao matching neither label makes doPost return null, and the controller then
		// forwards nowhere.
		String acao = request.getParameter("acao");
		AvaliacaoDAO avaliacaoDAO = DAOFactory.getInstance().getAvaliacaoDAO();
		
		if (acao.equals( AVALIAR_ESTE_LEILOEIRO))
		{
			Usuario usuarioLicitante = (Usuario) request.getSession().getAttribute("usuario");
			// Integer.parseInt throws NumberFormatException on a missing or non-numeric value,
			// before anything is saved.
			int leiloeiroId = Integer.parseInt(request.getParameter("leiloeiroId"));
			int nota = Integer.parseInt(request.getParameter("avaliacao"));
			int leilaoId = Integer.parseInt(request.getParameter("leilaoId"));
			Usuario leiloeiro = DAOFactory.getInstance().getUsuarioDAO().selecionarPorId(leiloeiroId);
			Avaliacao avaliacao = new Avaliacao();
			avaliacao.setAvaliado(leiloeiro);
			avaliacao.setAvaliador(usuarioLicitante);
			avaliacao.setNota(nota);
			avaliacaoDAO.criar(avaliacao);
			//TODO:testar a question abaixo como solucao para a origem certa (caso mais de um uso)
			if ("meusLances".equals(request.getParameter("origem"))){
				return "ServletController?action=SelecaoMeusLances";
			}
			return "ServletController?action=SelecaoLeilao&leilaoId="+leilaoId;
		}else if (acao.equals( AVALIAR_ESTE_LICITANTE))
		{
			Usuario usuarioLeiloeiro = (Usuario) request.getSession().getAttribute("usuario");
			int licitanteId = Integer.parseInt(request.getParameter("licitanteId"));
			int nota = Integer.parseInt(request.getParameter("avaliacao"));
			int loteId = Integer.parseInt(request.getParameter("loteId"));
			Usuario avaliado = DAOFactory.getInstance().getUsuarioDAO().selecionarPorId(licitanteId);
			Avaliacao avaliacao = new Avaliacao();
			avaliacao.setAvaliado(avaliado);
			avaliacao.setAvaliador(usuarioLeiloeiro);
			avaliacao.setNota(nota);
			avaliacaoDAO.criar(avaliacao);
			return "ServletController?action=SelecaoLote&loteId="+loteId;
		}
		return null;
	}
}
