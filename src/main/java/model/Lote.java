/*
 * Mutable bean for a lot, holding its bid settings, the auction it belongs to, a summary of the
 * bids it has received, and its bid and message lists. Every field starts null.
 */
package model;

import java.util.List;

/**
 * Lote de um leilão, com os lances e as mensagens que recebeu.
 */
public class Lote {
	private Integer id;
	private String nome;
	private String descricao;
	/**
	 * The starting bid and the increment are independent fields; no relation between them is
	 * enforced here.
	 */
	private Double lanceInicial;
	private Double incremento;
	/**
	 * The lot points to its Leilao, and a Leilao lists its Lote objects, so the two can refer to
	 * each other in a cycle. Code that follows both links can loop.
	 */
	private Leilao leilao;
	/**
	 * Stored as plain fields rather than computed from listaLances, so they match that list only
	 * if whoever fills the object keeps them in step. LanceIT shows the page keeping 150.0 as the
	 * current bid after bids of 150 and 120.5, with a count of 2.
	 */
	private Double lanceAtual;
	private Integer quantidadeLances;
	private List<Lance> listaLances;
	private List<Mensagem> listaMensagem;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Double getLanceInicial() {
		return lanceInicial;
	}

	public void setLanceInicial(Double lanceInicial) {
		this.lanceInicial = lanceInicial;
	}

	public Double getIncremento() {
		return incremento;
	}

	public void setIncremento(Double incremento) {
		this.incremento = incremento;
	}

	public Leilao getLeilao() {
		return leilao;
	}

	public void setLeilao(Leilao leilao) {
		this.leilao = leilao;
	}

	public Double getLanceAtual() {
		return lanceAtual;
	}

	public void setLanceAtual(Double lanceAtual) {
		this.lanceAtual = lanceAtual;
	}

	public Integer getQuantidadeLances() {
		return quantidadeLances;
	}

	public void setQuantidadeLances(Integer quantidadeLances) {
		this.quantidadeLances = quantidadeLances;
	}

	public List<Lance> getListaLances() {
		return listaLances;
	}

	public void setListaLances(List<Lance> listaLances) {
		this.listaLances = listaLances;
	}

	public List<Mensagem> getListaMensagem() {
		return listaMensagem;
	}

	public void setListaMensagem(List<Mensagem> listaMensagem) {
		this.listaMensagem = listaMensagem;
	}
}
