/*
 * Builds an Anunciante from the admin form's request parameters, saves it through AnuncianteDAO
 * and returns to the registration page. Both advertising dates use the same two-digit-year
 * day/month/year pattern. A parse failure is wrapped in LeilaoException, which the controller
 * answers with its error page, and the DAO is then not called.
 */
package actions;

import actions.exception.LeilaoException;

import dao.AnuncianteDAO;
import dao.DAOFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;

public class CriacaoAnuncianteAction implements LeilaoAction{
	
	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException{
		return doPost( request, response);
	}
	
	private String doPost(HttpServletRequest request, HttpServletResponse response) throws LeilaoException {
		// A new formatter per request, since SimpleDateFormat keeps mutable parse state and is not
		// safe to share across threads.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yy");
		Anunciante anunciante = new Anunciante();
		anunciante.setNome(request.getParameter("nome"));
		anunciante.setRazaoSocial(request.getParameter("razaoSocial"));
		anunciante.setAnuncio(request.getParameter("anuncio"));
		try {
			Date anunciaDesde = formatter.parse(request.getParameter("anunciaDesde"));
			anunciante.setAnunciaDesde(anunciaDesde);
			Date anunciaAte = formatter.parse(request.getParameter("anunciaAte"));
			anunciante.setAnunciaAte(anunciaAte);
		} catch (ParseException e) {
			throw new LeilaoException("Erro parseando data",e);
		}
		anunciante.setEmail(request.getParameter("email"));
		anunciante.setEndereco(request.getParameter("endereco"));
		anunciante.setCnpj(request.getParameter("cnpj"));
		
		AnuncianteDAO anuncianteDAO = DAOFactory.getInstance().getAnuncianteDAO();
		anuncianteDAO.criar(anunciante);
		
		return "admin/cadastroAnunciante.jsp";
	}
}
