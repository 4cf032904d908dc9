/*
 * Mutable bean for one bid, linking the bidding user and the lot to the offered amount. Nothing
 * here compares the amount with the lot's starting bid or increment.
 */
package model;

/**
 * Proposta de um licitante para comprar um lote.
 */
public class Lance {
	private Integer id;
	private Double valor;
	private Usuario licitante;
	private Lote lote;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Double getValor() {
		return valor;
	}

	public void setValor(Double valor) {
		this.valor = valor;
	}

	public Usuario getLicitante() {
		return licitante;
	}

	public void setLicitante(Usuario licitante) {
		this.licitante = licitante;
	}

	public Lote getLote() {
		return lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}
}
