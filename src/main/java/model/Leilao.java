/*
 * Mutable bean for an auction, holding its dates, its owner and its lots. The owner is kept as a
 * bare user id, and every field starts null.
 */
package model;

import java.util.Date;
import java.util.List;

/**
 * Leilão criado por um usuário, com os seus lotes.
 */
public class Leilao {
	private Integer id;
	private String nome;
	private String comentarios;
	/**
	 * No check keeps dataInicial before dataFinal.
	 */
	private Date dataInicial;
	private Date dataFinal;
	/**
	 * Id of the user who created the auction, held as a number rather than a Usuario reference.
	 */
	private Integer usuarioId;
	/**
	 * Starts null, so setListaLotes must supply a list before adicionarLote is called; otherwise
	 * that call throws NullPointerException. The list is stored by reference, so changes the
	 * caller makes to it show up here.
	 */
	private List<Lote> listaLotes;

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

	public String getComentarios() {
		return comentarios;
	}

	public void setComentarios(String comentarios) {
		this.comentarios = comentarios;
	}

	public Date getDataInicial() {
		return dataInicial;
	}

	public void setDataInicial(Date dataInicial) {
		this.dataInicial = dataInicial;
	}

	public Date getDataFinal() {
		return dataFinal;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}

	public Integer getUsuarioId() {
		return usuarioId;
	}

	public void setUsuarioId(Integer usuarioId) {
		this.usuarioId = usuarioId;
	}

	public List<Lote> getListaLotes() {
		return listaLotes;
	}

	public void setListaLotes(List<Lote> listaLotes) {
		this.listaLotes = listaLotes;
	}

	/** Acrescenta o lote à lista de lotes do leilão. */
	public void adicionarLote(Lote lote) {
		listaLotes.add(lote);
	}
}
