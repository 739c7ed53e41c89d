<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" session="false" %>
<html>
<head><title>HAP - Login</title></head>
<body>
<h2>HAP Login</h2>
<p>Language: <a href="index.do?_locale=1">简体中文</a> | <a href="index.do?_locale=2">繁體中文</a> | <a href="index.do?_locale=3">English</a>
 (current: ${pageContext.response.locale})</p>
<form method="post" action="login.do">
	<p>User id: <input type="text" name="userId"/></p>
	<p>Password: <input type="password" name="password"/></p>
	<p>Language:
		<select name="_locale">
			<option value="">(unchanged)</option>
			<option value="1">简体中文</option>
			<option value="2">繁體中文</option>
			<option value="3">English</option>
		</select>
	</p>
	<p><input type="submit" value="Login"/></p>
</form>
</body>
</html>
