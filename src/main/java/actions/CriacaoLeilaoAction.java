/*
 * Handles the auction-creation form, where the "acao" button chooses one of three paths. It can
 * save the auction and list the user's auctions, save it and move on to adding lots, or cancel to
 * the index page. Saving goes through criarLeilao, which fills a Leilao from the form and the
 * session user and returns the id LeilaoDAO assigns. For the lot path that id is kept in the
 * session under "leilaoId", where CriacaoLoteAction reads it to attach each new lot.
 */
package actions;

import actions.exception.LeilaoException;

import dao.DAOFactory;
import dao.LeilaoDAO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Leilao;
import model.Usuario;

public class CriacaoLeilaoAction implements LeilaoAction{

	private static final long serialVersionUID = 1L;
	private static final String CRIAR_LEILAO = "Criar leilao";
	private static final String ADICIONAR_LOTE = "Adicionar lote";
	private static final String CANCELAR = "Cancelar";

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doPost( request, response);
	}
	
	private String doPost(HttpServletRequest request, HttpServletResponse response) throws LeilaoException
	{
		String acao = request.getParameter("acao");
		String nome = request.getParameter("nome");
		String comentarios = request.getParameter("comentarios");
		String dataInicial = request.getParameter("dataInicial");
		String dataFinal = request.getParameter("dataFinal");

    	LeilaoDAO leilaoDAO = DAOFactory.getInstance().getLeilaoDAO();
		
		if (acao.equals(CRIAR_LEILAO))
		{
			criarLeilao(request, nome, comentarios, dataInicial, dataFinal,
					leilaoDAO);
			return "ServletController?action=SelecaoMeusLeiloes";
		}else if (acao.equals(ADICIONAR_LOTE))
		{
			Integer leilaoId = criarLeilao(request, nome, comentarios, dataInicial, dataFinal,
					leilaoDAO);
			// Kept in the session rather than the request because the lot form may be submitted
			// several times, and every submission needs the same auction id.
			request.getSession().setAttribute("leilaoId",leilaoId);
			return "criacaoLote.jsp";
		}else if (acao.equals(CANCELAR))
		{
			return "index.jsp";
		}
		return null;
	}

	private Integer criarLeilao(HttpServletRequest request, String nome,
			String comentarios, String dataInicial, String dataFinal,
			LeilaoDAO leilaoDAO) throws LeilaoException {
		Leilao leilao = new Leilao();
		DateFormat formatter = new SimpleDateFormat("dd/MM/yy");
		leilao.setNome(nome);
		try {
			// Dates are parsed before the session user is read, so a bad date raises
			// LeilaoException without reaching the DAO.
			leilao.setDataInicial(formatter.parse(dataInicial));
			leilao.setDataFinal(formatter.parse(dataFinal));
		} catch (ParseException e) {
			throw new LeilaoException("Erro interpretando data", e);
		}
		Usuario usuarioCriadorDoLeilao = (Usuario)request.getSession().getAttribute("usuario");
		leilao.setUsuarioId(usuarioCriadorDoLeilao.getId());

		leilao.setComentarios(comentarios);
		
		return leilaoDAO.criar(leilao);
	}
}
