/*
 * Mutable bean for one reputation vote: the user who votes, the user voted on, and the score.
 * Nothing checks the score's range or that the two users differ.
 */
package model;

/**
 * Voto de reputação de um usuário (avaliador) sobre outro (avaliado).
 */
public class Avaliacao {
	private Usuario avaliador;
	private Usuario avaliado;
	private Integer nota;

	public Usuario getAvaliador() {
		return avaliador;
	}

	public void setAvaliador(Usuario avaliador) {
		this.avaliador = avaliador;
	}

	public Usuario getAvaliado() {
		return avaliado;
	}

	public void setAvaliado(Usuario avaliado) {
		this.avaliado = avaliado;
	}

	public Integer getNota() {
		return nota;
	}

	public void setNota(Integer nota) {
		this.nota = nota;
	}
}
