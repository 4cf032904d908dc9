/*
 * Integration tests of the advertiser actions against the running server. Each test registers an
 * advertiser through the creation form under a unique name, then checks the database through the
 * shared DAOFactory or checks the returned pages. Because the name is unique, cadastrados picks
 * only this test's rows out of selecionarTodos, and rows from other tests don't change the counts.
 */
package actions;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.hamcrest.MatcherAssert.assertThat;

import dao.DAOFactory;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import model.Anunciante;

import org.junit.Test;

/** Cadastro e lista de anunciantes, e o banner aleatório. */
public class AnuncianteIT extends TesteWeb {

	/**
	 * Posts the creation form with fixed values for everything except the name and the start date.
	 * The company name is the name plus " Ltda", which cadastrarGravaOAnunciante reads back.
	 */
	private String cadastrar(String nome, String anunciaDesde) throws Exception {
		return enviar("CriacaoAnunciante", "nome", nome, "razaoSocial", nome + " Ltda",
				"anuncio", "banner.png", "anunciaDesde", anunciaDesde, "anunciaAte", "31/12/26",
				"email", "contato@exemplo.com", "endereco", "Rua A, 1", "cnpj", "12.345.678/0001-90");
	}

	/**
	 * Loads every advertiser and keeps those whose name equals the given one. Calling nome.equals
	 * avoids failing on advertisers whose name is null.
	 */
	private static List<Anunciante> cadastrados(String nome) {
		return DAOFactory.getInstance().getAnuncianteDAO().selecionarTodos().stream()
				.filter(a -> nome.equals(a.getNome())).collect(Collectors.toList());
	}

	@Test
	public void cadastrarGravaOAnunciante() throws Exception {
		String nome = unico("Anunciante");
		assertThat(cadastrar(nome, "01/02/26"), containsString("<h1>Cadastrar anunciante</h1>"));
		List<Anunciante> gravados = cadastrados(nome);
		assertEquals(1, gravados.size());
		Anunciante anunciante = gravados.get(0);
		assertEquals(nome + " Ltda", anunciante.getRazaoSocial());
		assertEquals("banner.png", anunciante.getAnuncio());
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yy");
		// Formatting with the same dd/MM/yy pattern must give back the text that was sent, so
		// "01/02/26" has to be stored as that same day.
		assertEquals("01/02/26", formato.format(anunciante.getAnunciaDesde()));
		assertEquals("31/12/26", formato.format(anunciante.getAnunciaAte()));
		assertEquals("12.345.678/0001-90", anunciante.getCnpj());
	}

	@Test
	public void dataMalformadaDaErroSemGravar() throws Exception {
		String nome = unico("Anunciante");
		// An ISO-style date gets the error page, and no row is written, so the count for the
		// unique name stays 0.
		assertThat(cadastrar(nome, "2026-02-01"), containsString("<h1>Erro</h1>"));
		assertEquals(0, cadastrados(nome).size());
	}

	@Test
	public void listarMostraOsAnunciantes() throws Exception {
		String nome = unico("Anunciante");
		cadastrar(nome, "01/02/26");
		String pagina = abrir("ServletController?action=SelecaoAnunciantes");
		assertThat(pagina, containsString("<td>" + nome + "</td>"));
		assertThat(pagina, containsString("<td>01/02/26</td>"));
		assertThat(pagina, containsString("<td>contato@exemplo.com</td>"));
	}

	@Test
	public void bannerAleatorioEUmaImagem() throws Exception {
		cadastrar(unico("Anunciante"), "01/02/26");
		// Uses a new client without the test's cookies, so the banner is fetched with no session.
		// The body is read as bytes because it is an image.
		HttpResponse<byte[]> resposta = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
				URI.create(SERVIDOR + "ServletController?action=helper.SelecionaAnuncianteAleatorio")).build(),
				HttpResponse.BodyHandlers.ofByteArray());
		assertEquals(200, resposta.statusCode());
		assertEquals("image/png", resposta.headers().firstValue("Content-Type").get());
		// ImageIO.read returns null when no registered reader recognises the bytes, so a non-null
		// result shows the body decodes as an image.
		assertNotNull(ImageIO.read(new ByteArrayInputStream(resposta.body())));
	}
}
