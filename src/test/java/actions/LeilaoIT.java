/*
 * Integration tests of creating auctions and lots through the multi-step form, searching, and
 * viewing an auction or a lot. On the CriacaoLeilao form, the button pressed decides the next
 * step: create the auction, go to the lot form, or cancel. On the CriacaoLote form, the button
 * either stays for another lot, finishes, or cancels back. Names are unique, so pages that also
 * hold other tests' data can be checked with contains and not-contains.
 */
package actions;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import model.Usuario;

import org.junit.Test;

/** Criação de leilões e lotes, pesquisa, e a abertura de um leilão e de um lote. */
public class LeilaoIT extends TesteWeb {

	@Test
	public void criarLeilaoMostraEntreOsMeusLeiloes() throws Exception {
		// Another user's auction is created first, so the last assertion can show that "Meus
		// leilões" lists only the logged-in user's auctions.
		entrar(criarUsuario("Outro"));
		String alheio = unico("Leilao alheio ");
		enviarLeilao(alheio, "", "Criar leilao");

		entrar(criarUsuario("Dono"));
		String nome = unico("Leilao de livros ");
		String pagina = enviar("CriacaoLeilao", "nome", nome, "comentarios", "Primeiras edicoes",
				"dataInicial", "05/12/26", "dataFinal", "20/12/26", "acao", "Criar leilao");
		assertThat(pagina, containsString("<h1>Meus leilões</h1>"));
		assertThat(pagina, containsString("<h2>" + nome + "</h2>"));
		// The dates come back in the same dd/MM/yy form they were sent in.
		assertThat(pagina, containsString("De 05/12/26"));
		assertThat(pagina, containsString("a 20/12/26"));
		assertThat(pagina, containsString("Primeiras edicoes"));
		assertThat(pagina, not(containsString(alheio)));
	}

	@Test
	public void dataMalformadaDaErroSemCriar() throws Exception {
		entrar(criarUsuario("Dono"));
		String nome = unico("Leilao ");
		// A yyyy-MM-dd start date gets the error page. Afterwards the name is missing from the
		// user's auction list, so nothing was stored.
		assertThat(enviar("CriacaoLeilao", "nome", nome, "comentarios", "", "dataInicial", "2026-12-01",
				"dataFinal", "31/12/26", "acao", "Criar leilao"), containsString("<h1>Erro</h1>"));
		assertThat(abrir("ServletController?action=SelecaoMeusLeiloes"), not(containsString(nome)));
	}

	@Test
	public void adicionarLoteLevaAoFormularioDoLote() throws Exception {
		entrar(criarUsuario("Dono"));
		// Pressing "Adicionar lote" on the auction form leads to the lot form instead of saving
		// right away.
		String pagina = enviarLeilao(unico("Leilao "), "", "Adicionar lote");
		assertThat(pagina, containsString("<h1>Adicionar lote</h1>"));
		// Cancel on the lot form goes back to the auction creation form even with every field
		// empty, so empty values cause no error on that path.
		pagina = enviar("CriacaoLote", "nome", "", "descricao", "", "lance", "", "incremento", "", "acao", "Cancelar");
		assertThat(pagina, containsString("<h1>Criar leilão</h1>"));
	}

	@Test
	public void cancelarCriacaoVoltaAoInicioSemCriar() throws Exception {
		entrar(criarUsuario("Dono"));
		String nome = unico("Leilao cancelado ");
		// Cancel on the auction form shows the home page, and the name never appears in the user's
		// list.
		String pagina = enviarLeilao(nome, "", "Cancelar");
		assertThat(pagina, containsString("<h1>Leilão</h1>"));
		assertThat(abrir("ServletController?action=SelecaoMeusLeiloes"), not(containsString(nome)));
	}

	@Test
	public void adicionarLotesContinuandoEEncerrando() throws Exception {
		entrar(criarUsuario("Dono"));
		String nome = unico("Leilao ");
		enviarLeilao(nome, "", "Adicionar lote");
		// "continuar" stays on the lot form for the next lot. "encerrar" then shows the user's
		// auctions, where both lots appear under this auction's heading.
		String pagina = enviar("CriacaoLote", "nome", "Vaso", "descricao", "Porcelana", "lance", "100",
				"incremento", "10", "acao", "Adicionar lote e continuar");
		assertThat(pagina, containsString("<h1>Adicionar lote</h1>"));
		pagina = enviar("CriacaoLote", "nome", "Quadro", "descricao", "Oleo", "lance", "300",
				"incremento", "25", "acao", "Adicionar lote e encerrar");
		assertThat(pagina, containsString("<h1>Meus leilões</h1>"));
		// Takes the page from this auction's heading onward, so lots of auctions listed before it
		// are not matched.
		String doLeilao = pagina.substring(pagina.indexOf("<h2>" + nome));
		assertThat(doLeilao, containsString(">Vaso</a>"));
		assertThat(doLeilao, containsString(">Quadro</a>"));
	}

	@Test
	public void pesquisarPeloNomeOuComentarioEmOutraCaixa() throws Exception {
		entrar(criarUsuario("Dono"));
		// The unique suffixes keep the search patterns from matching other tests' auctions.
		String palavra = unico("relogios");
		String comentario = unico("cucos");
		String nome = "Leilao de " + palavra;
		criarLeilao(nome, "Com " + comentario, "Cuco");
		String outro = unico("Leilao de moveis ");
		criarLeilao(outro, "", "Mesa");

		// Searches in upper case for text stored in lower case, so a hit shows the search ignores
		// case. The second search finds the same auction by a word that appears only in its
		// comment.
		String pagina = abrir("ServletController?action=PesquisaLeilao&acao=Procurar&padrao=" + palavra.toUpperCase());
		assertThat(pagina, containsString(">" + nome + "</a>"));
		assertThat(pagina, not(containsString(outro)));
		pagina = abrir("ServletController?action=PesquisaLeilao&acao=Procurar&padrao=" + comentario.toUpperCase());
		assertThat(pagina, containsString(">" + nome + "</a>"));
	}

	@Test
	public void abrirLeilaoMostraOsLotesEOLeiloeiro() throws Exception {
		Usuario dono = criarUsuario("Dono");
		entrar(dono);
		String nome = unico("Leilao ");
		String loteId = id(criarLeilao(nome, "", "Vaso", "Quadro"), "loteId", "Vaso");
		// The auction id is taken from the lot page's link back to its auction, the link whose
		// text is the auction name.
		String leilaoId = id(abrir("ServletController?action=SelecaoLote&loteId=" + loteId), "leilaoId", nome);

		String pagina = abrir("ServletController?action=SelecaoLeilao&leilaoId=" + leilaoId);
		assertThat(pagina, containsString("<h2>" + nome + "</h2>"));
		// Checks the lot link followed by its starting-bid cell, 100.0 as set by criarLeilao, in
		// the exact indented markup.
		assertThat(pagina, containsString(">Vaso</a></td>\n\t\t\t\t<td>100.0</td>"));
		assertThat(pagina, containsString(">Quadro</a>"));
		// The hidden fields for rating the auctioneer carry the owner's id and listaLeiloes as the
		// origin, the values AvaliacaoIT sends back.
		assertThat(pagina, containsString("name=\"leiloeiroId\" value=\"" + dono.getId() + "\""));
		assertThat(pagina, containsString("name=\"origem\" value=\"listaLeiloes\""));
	}

	@Test
	public void abrirLoteMostraOsSeusDados() throws Exception {
		entrar(criarUsuario("Dono"));
		String nome = unico("Leilao ");
		String loteId = id(criarLeilao(nome, "", "Vaso"), "loteId", "Vaso");
		String pagina = abrir("ServletController?action=SelecaoLote&loteId=" + loteId);
		assertThat(pagina, containsString("<h1>Lote: Vaso</h1>"));
		// "Descricao de Vaso" is the description criarLeilao builds from the lot name, and a new
		// lot shows 0 bids.
		assertThat(pagina, containsString("Descrição: Descricao de Vaso"));
		assertThat(pagina, containsString(">" + nome + "</a>"));
		assertThat(pagina, containsString("Lance inicial: 100.0"));
		assertThat(pagina, containsString("Quantidade de lances: 0"));
	}
}
