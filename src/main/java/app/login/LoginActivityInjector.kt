package app.login

interface LoginActivityInjector
