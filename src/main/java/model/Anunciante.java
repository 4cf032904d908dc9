/*
 * Mutable bean for an advertiser, with a no-argument constructor and a plain getter and setter per
 * field. No setter validates its value, so every field starts null and stays null until set.
 */
package model;

import java.util.Date;

/**
 * Anunciante cujo banner aparece na página principal.
 */
public class Anunciante {
	private Integer anuncianteId;
	private String nome;
	private String razaoSocial;
	/**
	 * Holds the banner reference exactly as it was given. AnuncianteIT stores and reads back a
	 * file name such as banner.png.
	 */
	private String anuncio;
	/**
	 * Start and end of the advertising period. Nothing here keeps anunciaDesde before anunciaAte;
	 * AnuncianteIT posts both as dd/MM/yy text.
	 */
	private Date anunciaDesde;
	private Date anunciaAte;
	private String email;
	private String endereco;
	private String cnpj;

	public Integer getAnuncianteId() {
		return anuncianteId;
	}

	public void setAnuncianteId(Integer anuncianteId) {
		this.anuncianteId = anuncianteId;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	public String getAnuncio() {
		return anuncio;
	}

	public void setAnuncio(String anuncio) {
		this.anuncio = anuncio;
	}

	public Date getAnunciaDesde() {
		return anunciaDesde;
	}

	public void setAnunciaDesde(Date anunciaDesde) {
		this.anunciaDesde = anunciaDesde;
	}

	public Date getAnunciaAte() {
		return anunciaAte;
	}

	public void setAnunciaAte(Date anunciaAte) {
		this.anunciaAte = anunciaAte;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}
}
