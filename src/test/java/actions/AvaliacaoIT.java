/*
 * Integration tests of the rating action in both directions: a bidder rates the auctioneer, and
 * the auctioneer rates a bidder. Each test builds its scenario through the web forms. An owner
 * creates an auction with one lot, a second user bids, and users switch by logging in again on the
 * same cookie-holding client. The test then checks the page returned and the stored votes, read
 * straight from the database.
 */
package actions;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.hamcrest.MatcherAssert.assertThat;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import model.Usuario;

import org.junit.Test;

/** Avaliação do leiloeiro e do licitante. */
public class AvaliacaoIT extends TesteWeb {

	/** Os votos dados pelo avaliador, como "avaliado:nota", na ordem em que foram gravados. */
	private static List<String> votos(Usuario avaliador) throws Exception {
		List<String> votos = new ArrayList<String>();
		// Opens its own JDBC connection, using the URL from the leilao.db.url system property.
		// Try-with-resources closes the connection when the block ends.
		try (Connection connection = DriverManager.getConnection(System.getProperty("leilao.db.url"),
				"leilao", "SENHA_BD")) {
			PreparedStatement stm = connection.prepareStatement("SELECT avaliado_id, nota FROM voto_reputacao "
					+ "WHERE avaliador_id = ? ORDER BY voto_reputacao_id");
			stm.setInt(1, avaliador.getId());
			ResultSet rs = stm.executeQuery();
			while (rs.next()) {
				// Each row becomes "avaliadoId:nota"; for example, owner id 7 with score 4 gives
				// "7:4". The ORDER BY fixes the order the assertions compare.
				votos.add(rs.getInt(1) + ":" + rs.getInt(2));
			}
		}
		return votos;
	}

	@Test
	public void avaliarLeiloeiroVoltaAOrigem() throws Exception {
		Usuario dono = criarUsuario("Dono");
		entrar(dono);
		String nome = unico("Leilao ");
		String loteId = id(criarLeilao(nome, "", "Vaso"), "loteId", "Vaso");
		// The auction id is scraped from the lot page's link back to its auction, the link whose
		// text is the auction name.
		String leilaoId = id(abrir("ServletController?action=SelecaoLote&loteId=" + loteId), "leilaoId", nome);
		Usuario licitante = criarUsuario("Licitante");
		entrar(licitante);
		enviar("CriacaoLance", "loteId", loteId, "lance", "150", "acao", "Dar lance");

		// Rates the same owner twice with different origins. Each time the page returned is the
		// auction page, which carries the origin back in a hidden field.
		String pagina = enviar("AvaliacaoUsuario", "leiloeiroId", dono.getId().toString(), "leilaoId", leilaoId,
				"avaliacao", "4", "origem", "listaLeiloes", "acao", "Avaliar este Leiloeiro");
		assertThat(pagina, containsString("<h2>" + nome + "</h2>"));
		assertThat(pagina, containsString("name=\"origem\" value=\"listaLeiloes\""));
		pagina = enviar("AvaliacaoUsuario", "leiloeiroId", dono.getId().toString(), "leilaoId", leilaoId,
				"avaliacao", "5", "origem", "meusLances", "acao", "Avaliar este Leiloeiro");
		assertThat(pagina, containsString("<h2>" + nome + "</h2>"));
		assertThat(pagina, containsString("name=\"origem\" value=\"meusLances\""));
		// Two rows rather than one: a repeat vote by the same rater on the same user is added and
		// does not replace the first.
		assertEquals(List.of(dono.getId() + ":4", dono.getId() + ":5"), votos(licitante));
	}

	@Test
	public void avaliarLicitanteVoltaAoLote() throws Exception {
		Usuario dono = criarUsuario("Dono");
		entrar(dono);
		String loteId = id(criarLeilao(unico("Leilao "), "", "Vaso"), "loteId", "Vaso");
		Usuario licitante = criarUsuario("Licitante");
		entrar(licitante);
		enviar("CriacaoLance", "loteId", loteId, "lance", "150", "acao", "Dar lance");
		// Logs the owner back in, so the vote is stored with the owner as rater, which votos(dono)
		// then checks.
		entrar(dono);

		String pagina = enviar("AvaliacaoUsuario", "licitanteId", licitante.getId().toString(), "loteId", loteId,
				"avaliacao", "2", "acao", "Avaliar este Licitante");
		assertThat(pagina, containsString("<h1>Lote: Vaso</h1>"));
		assertEquals(List.of(licitante.getId() + ":2"), votos(dono));
	}
}
