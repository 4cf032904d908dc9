/*
 * Integration tests of the session flow: the home page, logging in through helper.Autenticador, a
 * wrong password, a duplicate login, logging off, and an unknown action. Login state lives in the
 * client's cookies, so opening the root after each step shows whether the server still sees the
 * user.
 */
package actions;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertNull;
import static org.hamcrest.MatcherAssert.assertThat;

import dao.DAOFactory;

import model.Usuario;

import org.junit.Test;

/** Página inicial, entrada e saída do usuário, e a ação desconhecida. */
public class SessaoIT extends TesteWeb {

	@Test
	public void paginaInicialSemAcaoMostraPesquisaEBanner() throws Exception {
		// With no action parameter, the controller serves the home page with the search form, the
		// banner link and a link to login.jsp.
		String pagina = abrir("ServletController");
		assertThat(pagina, containsString("<h1>Leilão</h1>"));
		assertThat(pagina, containsString("value=\"PesquisaLeilao\""));
		assertThat(pagina, containsString("action=helper.SelecionaAnuncianteAleatorio"));
		assertThat(pagina, containsString("/login.jsp"));
	}

	@Test
	public void entrarMostraOUsuarioNaSessao() throws Exception {
		Usuario usuario = criarUsuario("Ana");
		assertThat(entrar(usuario), containsString("Usuário: " + usuario.getNome()));
		// The site root also shows the logged-in user's name.
		assertThat(abrir(""), containsString("Usuário: " + usuario.getNome()));
	}

	@Test
	public void senhaErradaVoltaAoLoginSemUsuario() throws Exception {
		Usuario usuario = criarUsuario("Bia");
		String pagina = enviar("helper.Autenticador", "login", usuario.getLogin(), "senha", "errada");
		assertThat(pagina, containsString("<h1>Entrar</h1>"));
		assertThat(abrir(""), not(containsString(usuario.getNome())));
	}

	@Test
	public void loginRepetidoNaoCriaOutroUsuario() throws Exception {
		Usuario usuario = criarUsuario("Davi");
		usuario.setSenha("outra");
		// Saving a second user with an existing login returns null instead of an id. Logging in
		// with the new password then fails, so no account was saved with that password.
		assertNull(DAOFactory.getInstance().getUsuarioDAO().criar(usuario));
		assertThat(entrar(usuario), containsString("<h1>Entrar</h1>"));
	}

	@Test
	public void sairTiraOUsuarioDaSessao() throws Exception {
		Usuario usuario = criarUsuario("Caio");
		entrar(usuario);
		String pagina = abrir("ServletController?action=helper.Logoff");
		assertThat(pagina, containsString("<h1>Leilão</h1>"));
		assertThat(pagina, not(containsString(usuario.getNome())));
		assertThat(abrir(""), not(containsString(usuario.getNome())));
	}

	@Test
	public void acaoDesconhecidaDaErro() throws Exception {
		// An action name with no handler still gives the error page with status 200, because abrir
		// asserts status 200.
		assertThat(abrir("ServletController?action=Inexistente"), containsString("<h1>Erro</h1>"));
	}
}
