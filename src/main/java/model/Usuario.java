/*
 * Mutable bean for a user account: identity, contact and address data plus two flags. It has only
 * the default constructor and plain accessors, so every field, including both Boolean flags,
 * starts null. Callers must set the flags or check them for null before unboxing.
 * TesteWeb.criarUsuario fills only the name, login, password, birth date and flags before saving.
 */
package model;

import java.util.Date;

/**
 * Usuário do leilão, que cria leilões, dá lances e avalia outros usuários.
 */
public class Usuario {
	private Integer id;
	private String nome;
	/**
	 * Used as the login name. SessaoIT expects the DAO to refuse a second user with the same login
	 * by returning null instead of an id.
	 */
	private String login;
	/**
	 * Holds the password exactly as it was set. TesteWeb.entrar sends this value back to the login
	 * action, so the tests need it to still be readable here after the user is saved.
	 */
	private String senha;
	private String cpf;
	private String rg;
	/**
	 * A Date, not formatted text; the test helper passes new Date().
	 */
	private Date dataNascimento;
	private String sexo;
	private String estadoCivil;
	private String cep;
	private String endereco;
	private String bairro;
	private String cidade;
	private String estado;
	private String email;
	private String telefone;
	/**
	 * Boxed Boolean, so null is a third state besides true and false, and auto-unboxing a null
	 * throws NullPointerException. TesteWeb sets both flags to false before saving.
	 */
	private Boolean estaBanido;
	private Boolean administrador;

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

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getRg() {
		return rg;
	}

	public void setRg(String rg) {
		this.rg = rg;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getEstadoCivil() {
		return estadoCivil;
	}

	public void setEstadoCivil(String estadoCivil) {
		this.estadoCivil = estadoCivil;
	}

	public String getCep() {
		return cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public Boolean getEstaBanido() {
		return estaBanido;
	}

	public void setEstaBanido(Boolean estaBanido) {
		this.estaBanido = estaBanido;
	}

	public Boolean getAdministrador() {
		return administrador;
	}

	public void setAdministrador(Boolean administrador) {
		this.administrador = administrador;
	}
}
