/*
 * Integration tests of bidding, lot messages and the page listing the user's own bids. Each test
 * logs an owner in to create auctions with the form helpers. It then logs a second user in on the
 * same client to bid or post, and checks the HTML returned. Lot ids are scraped by lot name from
 * the links on the owner's auction list.
 */
package actions;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.hamcrest.MatcherAssert.assertThat;

import dao.DAOFactory;

import java.util.List;

import model.Lance;
import model.Usuario;

import org.junit.Test;

/** Lances, mensagens e os lances do usuário. */
public class LanceIT extends TesteWeb {

	@Test
	public void darLanceMostraOMaiorLanceEAQuantidade() throws Exception {
		entrar(criarUsuario("Dono"));
		String loteId = id(criarLeilao(unico("Leilao "), "", "Vaso"), "loteId", "Vaso");
		Usuario licitante = criarUsuario("Licitante");
		entrar(licitante);

		String pagina = enviar("CriacaoLance", "loteId", loteId, "lance", "150", "acao", "Dar lance");
		assertThat(pagina, containsString("Lance atual: 150.0"));
		assertThat(pagina, containsString("Quantidade de lances: 1"));
		// A lower bid of 120.5 after 150 is still accepted and counted: the page keeps 150.0 as
		// the current bid, but the count becomes 2.
		pagina = enviar("CriacaoLance", "loteId", loteId, "lance", "120.5", "acao", "Dar lance");
		assertThat(pagina, containsString("Lance atual: 150.0"));
		assertThat(pagina, containsString("Quantidade de lances: 2"));
		// Matches the exact tab-indented markup of a bid table row, so any whitespace change in
		// the page breaks this assertion.
		assertThat(pagina, containsString("<td>120.5</td>\n\t\t\t<td>" + licitante.getNome() + "</td>"));

		// Reads the bids straight from the DAO. Index 1 being the 120.5 bid depends on
		// selecionarPorLote returning bids in the order they were placed.
		List<Lance> lances = DAOFactory.getInstance().getLanceDAO().selecionarPorLote(Integer.valueOf(loteId));
		assertEquals(2, lances.size());
		assertEquals(licitante.getId(), lances.get(1).getLicitante().getId());
		// A delta of 0 means an exact comparison, which works because 120.5 is exactly
		// representable as a double.
		assertEquals(120.5, lances.get(1).getValor(), 0);
	}

	@Test
	public void enviarMensagemMostraNoLote() throws Exception {
		entrar(criarUsuario("Dono"));
		String pagina = criarLeilao(unico("Leilao "), "", "Vaso", "Quadro");
		String vaso = id(pagina, "loteId", "Vaso");
		String quadro = id(pagina, "loteId", "Quadro");
		Usuario autor = criarUsuario("Autor");
		entrar(autor);

		// Posts on the other lot first, so the final assertion shows that a lot page lists only
		// its own messages.
		enviar("CriacaoMensagem", "loteId", quadro, "comentario", "Sobre o quadro", "acao", "Enviar");
		pagina = enviar("CriacaoMensagem", "loteId", vaso, "comentario", "Tem marca de fábrica?", "acao", "Enviar");
		assertThat(pagina, containsString("<b>" + autor.getNome() + ":</b> Tem marca de fábrica?"));
		assertThat(pagina, not(containsString("Sobre o quadro")));
	}

	@Test
	public void meusLancesAgrupadosPorLeilao() throws Exception {
		entrar(criarUsuario("Dono"));
		String primeiro = unico("Leilao ");
		String pagina = criarLeilao(primeiro, "", "Vaso", "Quadro");
		String vaso = id(pagina, "loteId", "Vaso");
		String quadro = id(pagina, "loteId", "Quadro");
		String segundo = unico("Leilao ");
		String mesa = id(criarLeilao(segundo, "", "Mesa"), "loteId", "Mesa");
		entrar(criarUsuario("Licitante"));
		// Four bids: two on Vaso and one on Quadro in the first auction, and one on Mesa in the
		// second.
		for (String loteId : new String[] {vaso, vaso, quadro, mesa}) {
			enviar("CriacaoLance", "loteId", loteId, "lance", "200", "acao", "Dar lance");
		}

		pagina = abrir("ServletController?action=SelecaoMeusLances");
		// split gives one more piece than there are "<h2>" markers, so subtracting 1 counts the
		// headings; two means one heading per auction.
		assertEquals(2, pagina.split("<h2>").length - 1);
		// Slices from the first auction's heading to the second's, which assumes the first auction
		// is listed before the second.
		String doPrimeiro = pagina.substring(pagina.indexOf("<h2>" + primeiro), pagina.indexOf("<h2>" + segundo));
		// Two pieces means exactly one ">Vaso</a>" in the slice, so two bids on Vaso still show a
		// single link for that lot.
		assertEquals(2, doPrimeiro.split(">Vaso</a>").length);
		assertThat(doPrimeiro, containsString(">Quadro</a>"));
		assertThat(pagina.substring(pagina.indexOf("<h2>" + segundo)), containsString(">Mesa</a>"));
		assertThat(pagina, containsString("name=\"origem\" value=\"meusLances\""));
	}
}
