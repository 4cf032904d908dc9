/*
 * Mutable bean for one message a user left on a lot, pairing its author and its lot with the text.
 * Nothing limits the text's length or rejects null.
 */
package model;

/**
 * Mensagem deixada por um usuário em um lote.
 */
public class Mensagem {
	private Integer mensagemId;
	private Usuario autor;
	private Lote lote;
	private String mensagem;

	public Integer getMensagemId() {
		return mensagemId;
	}

	public void setMensagemId(Integer mensagemId) {
		this.mensagemId = mensagemId;
	}

	public Usuario getAutor() {
		return autor;
	}

	public void setAutor(Usuario autor) {
		this.autor = autor;
	}

	public Lote getLote() {
		return lote;
	}

	public void setLote(Lote lote) {
		this.lote = lote;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}
}
