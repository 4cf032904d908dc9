package actions;

import actions.exception.LeilaoException;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletController extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /* (non-Javadoc)
     * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException,
            IOException {
        doGet(req, resp);

    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        try {
            String nomeServlet = request.getParameter("action");
            /*
             * O Código abaixo se refere ao primeiro acesso. Não tem um action,
             * então encaminha direto para o form da página de index.
             */
            if (nomeServlet == null) {
                RequestDispatcher rd = request.getRequestDispatcher("/index.jsp");
                rd.forward(request, response);
                return;
            }

            Class<?> clazz = null;
            // Obtém a classe que corresponde à ação informada
            // Para facilitar a identificação, o nome da Action fica sendo igual ao nome da Servlet
            // mais a palavra Action. Por exemplo: a servlet 'SelecaoLeilao' tem a action 'SelecaoLeilaoAction'
            try {
                clazz = Class.forName("actions." + nomeServlet + "Action");
            } catch (ClassNotFoundException e) {
                throw new LeilaoException("Classe da Servlet não encontrada (nomeServlet="
                        + nomeServlet + ")", e);
            } catch (ExceptionInInitializerError e) {
                throw new LeilaoException("Erro na inicialização da classe da Servlet (nomeServlet="
                        + nomeServlet + ")", e);
            }
            // Obtém uma instância válida da classe
            String destino = null;
            try {
                destino = ((LeilaoAction) clazz.newInstance()).executar(request, response);
            } catch (InstantiationException e) {
                throw new LeilaoException("Erro na instanciação da Action", e);
            } catch (IllegalAccessException e) {
                throw new LeilaoException("Acesso ilegal na instanciação da Action ", e);
            }
            
            if (destino != null) {
                RequestDispatcher rd = request.getRequestDispatcher(destino);
                rd.forward(request, response);
            }
            
        } catch (LeilaoException e) {
            e.printStackTrace();
            RequestDispatcher rd = request.getRequestDispatcher("erro.jsp");
            rd.forward(request, response);

        }

    }

}
