/*
 * Holds the credentials typed into the login form (loginuser, pwd) and, after a successful check,
 * the logged-in user's name, id, administrator flag and login flag. The interceptors read these
 * from the login controller kept in the session.
 */
package org.eltador.beans;

/**
 * The login form's data, and the logged-in user kept by the session controller login.
 */
public class LoginUsuario {

	private String loginuser;
	private String pwd;
	private String usuario;
	private boolean administrador;
	/**
	 * Set to true when loginValidar accepts the credentials, and set back to false by logout;
	 * while it is false the login interceptor sends the request to the login form.
	 */
	private boolean login;
	private Integer id;

	public String getLoginuser() {
		return loginuser;
	}

	public void setLoginuser(String loginuser) {
		this.loginuser = loginuser;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public boolean isAdministrador() {
		return administrador;
	}

	public void setAdministrador(boolean administrador) {
		this.administrador = administrador;
	}

	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
