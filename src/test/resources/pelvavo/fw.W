(
	:rule (:src (: inside-net) :dst (: srv-grp) :services (: smtp : http)
		:action (: accept) :track (: Long) :install (: Gateways))
	:rule (:src (: Any) :dst (: webhost) :services (: telnet)
		:action (: drop) :track () :install (: Gateways))
	:rule (:src (: Any) :dst (: fw-gw) :services (: finger)
		:action (: drop) :track (: Short) :install (: Gateways))
)
