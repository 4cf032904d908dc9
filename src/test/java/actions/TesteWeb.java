package actions;

import static org.junit.Assert.assertEquals;

import dao.DAOFactory;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.Usuario;

/**
 * Base dos testes: um navegador com os seus cookies, falando com a aplicação que o Jetty
 * roda, e usuários criados no banco pelo DAO do projeto.
 */
public abstract class TesteWeb {
	protected static final String SERVIDOR = "http://localhost:8080/";

	private final HttpClient navegador = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	/** Um texto que nenhum outro teste usa. */
	protected static String unico(String prefixo) {
		return prefixo + Long.toString(System.nanoTime(), 36);
	}

	protected static Usuario criarUsuario(String nome) {
		Usuario usuario = new Usuario();
		usuario.setNome(unico(nome));
		usuario.setLogin(unico("login"));
		usuario.setSenha("senha");
		usuario.setDataNascimento(new Date());
		usuario.setEstaBanido(false);
		usuario.setAdministrador(false);
		usuario.setId(DAOFactory.getInstance().getUsuarioDAO().criar(usuario));
		return usuario;
	}

	/** GET de um caminho da aplicação; devolve a página. */
	protected String abrir(String caminho) throws Exception {
		return corpo(navegador.send(HttpRequest.newBuilder(URI.create(SERVIDOR + caminho)).build(),
				HttpResponse.BodyHandlers.ofString()));
	}

	/** POST de um formulário ao controlador: a ação e os pares nome, valor dos campos. */
	protected String enviar(String action, String... campos) throws Exception {
		StringBuilder sb = new StringBuilder("action=").append(action);
		for (int i = 0; i < campos.length; i += 2) {
			sb.append('&').append(campos[i]).append('=')
					.append(URLEncoder.encode(campos[i + 1], StandardCharsets.UTF_8));
		}
		HttpRequest request = HttpRequest.newBuilder(URI.create(SERVIDOR + "ServletController"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(sb.toString())).build();
		return corpo(navegador.send(request, HttpResponse.BodyHandlers.ofString()));
	}

	private static String corpo(HttpResponse<String> resposta) {
		assertEquals(resposta.body(), 200, resposta.statusCode());
		return resposta.body();
	}

	protected String entrar(Usuario usuario) throws Exception {
		return enviar("helper.Autenticador", "login", usuario.getLogin(), "senha", usuario.getSenha());
	}

	/** Envia o formulário de criação de leilão, de 01/12/26 a 31/12/26, com o botão dado. */
	protected String enviarLeilao(String nome, String comentarios, String acao) throws Exception {
		return enviar("CriacaoLeilao", "nome", nome, "comentarios", comentarios,
				"dataInicial", "01/12/26", "dataFinal", "31/12/26", "acao", acao);
	}

	/** Cria pelo formulário um leilão com os lotes dados; devolve a página dos leilões do usuário. */
	protected String criarLeilao(String nome, String comentarios, String... lotes) throws Exception {
		enviarLeilao(nome, comentarios, "Adicionar lote");
		String pagina = null;
		for (int i = 0; i < lotes.length; i++) {
			pagina = enviar("CriacaoLote", "nome", lotes[i], "descricao", "Descricao de " + lotes[i],
					"lance", "100", "incremento", "10", "acao", i == lotes.length - 1
							? "Adicionar lote e encerrar" : "Adicionar lote e continuar");
		}
		return pagina;
	}

	/** O número que segue {@code chave=} no link com o texto dado. */
	protected static String id(String pagina, String chave, String texto) {
		Matcher m = Pattern.compile(chave + "=(\\d+)\">" + Pattern.quote(texto) + "<").matcher(pagina);
		m.find();
		return m.group(1);
	}
}
