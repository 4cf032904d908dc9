package actions.helper;

import actions.LeilaoAction;
import actions.exception.LeilaoException;

import dao.AnuncianteDAO;
import dao.DAOFactory;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.imageio.stream.ImageOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.Anunciante;

/**
 * Implementa a ação para seleção aleatória de um anunciante, dentre todos aqueles 
 * cadastrados.
 */
public class SelecionaAnuncianteAleatorioAction implements LeilaoAction {
	private static final long serialVersionUID = 1L;

	@Override
	public String executar(HttpServletRequest request, HttpServletResponse response)
			throws LeilaoException {
		return doGet(request, response);
	}

	private String doGet(HttpServletRequest request, HttpServletResponse response)
			throws LeilaoException {
		try {
			AnuncianteDAO anuncianteDAO = DAOFactory.getInstance().getAnuncianteDAO();
			List<Anunciante> anunciantes = anuncianteDAO.selecionarTodos();

			// Escolher um anunciante aleatório
			Random random = new Random();
			// nextInt throws IllegalArgumentException when the list is empty, so at least one
			// advertiser must be registered.
			int indicePseudoaleatorio = random.nextInt(anunciantes.size());

			// Montar URL para a imagem do anunciante
			String anuncianteString = new StringBuilder("http://")
					.append(request.getLocalAddr()).append(":")
					.append(request.getLocalPort()).append(request.getContextPath())
					.append("/imagens/")
					.append(anunciantes.get(indicePseudoaleatorio).getAnuncio())
					.toString();
			// The image is fetched over HTTP from this same server and context, using the local
			// address and port on which the current request arrived.
			URL url = new URL(anuncianteString);
			URLConnection connection = url.openConnection();
			InputStream is = connection.getInputStream();

			// Enviar a imagem do anunciante escolhido para o banner
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ImageOutputStream output = ImageIO.createImageOutputStream(baos);
			// ImageIO.read returns null when no registered reader knows the format, and write then
			// fails on the null image.
			BufferedImage bi;
			try {
				bi = ImageIO.read(is);
			} finally {
				is.close();
			}
			// The image is always re-encoded as PNG, and sent with that content type.
			ImageIO.write(bi, "png", output);

			byte[] rawdatas = baos.toByteArray();
			response.setContentType("image/png");
			response.getOutputStream().write(rawdatas, 0, baos.size());
			response.getOutputStream().close();
			// Null means the response has already been written and closed, so no page is
			// forwarded.
			return null;
		} catch (MalformedURLException e) {
			throw new LeilaoException("URL do anunciante mal formada", e);
		} catch (IOException e) {
			throw new LeilaoException("Erro de I/O na obtenção da imagem do anunciante", e);
		}
	}
}
