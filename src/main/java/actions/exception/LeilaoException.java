package actions.exception;

/**
 * Classe que implementa exceção de validação do sistema do leilão.
 */
public class LeilaoException extends Exception {

	private static final long serialVersionUID = 1L;

	public LeilaoException() {
		super();
	}

	public LeilaoException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

	public LeilaoException(String mensagem) {
		super(mensagem);
	}

	public LeilaoException(Throwable causa) {
		super(causa);
	}
}
