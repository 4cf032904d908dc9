-- Esquema do banco de dados do leilão (PostgreSQL).
-- As chaves são SERIAL: os DAOs obtêm cada nova chave da sequência <tabela>_<coluna>_seq.

CREATE TABLE usuarios (
	usuario_id SERIAL PRIMARY KEY,
	nome VARCHAR NOT NULL,
	login VARCHAR NOT NULL UNIQUE,
	senha VARCHAR NOT NULL,
	cpf VARCHAR,
	rg VARCHAR,
	data_nascimento DATE,
	sexo VARCHAR,
	estado_civil VARCHAR,
	cep VARCHAR,
	endereco VARCHAR,
	bairro VARCHAR,
	cidade VARCHAR,
	estado VARCHAR,
	email VARCHAR,
	telefone VARCHAR,
	esta_banido BOOLEAN NOT NULL DEFAULT FALSE,
	administrador BOOLEAN NOT NULL DEFAULT FALSE
);

CREATE TABLE anunciantes (
	anunciante_id SERIAL PRIMARY KEY,
	nome VARCHAR,
	razao_social VARCHAR,
	anuncio VARCHAR,
	anuncia_desde DATE,
	anuncia_ate DATE,
	email VARCHAR,
	endereco VARCHAR,
	cnpj VARCHAR
);

CREATE TABLE leilao (
	leilao_id SERIAL PRIMARY KEY,
	nome VARCHAR,
	comentarios TEXT,
	data_inicio DATE,
	data_fim DATE,
	usuario_id_dono INTEGER NOT NULL REFERENCES usuarios (usuario_id)
);

CREATE TABLE lote (
	lote_id SERIAL PRIMARY KEY,
	leilao_id INTEGER NOT NULL REFERENCES leilao (leilao_id),
	nome VARCHAR,
	descricao TEXT,
	lance_inicial DOUBLE PRECISION,
	incremento_min DOUBLE PRECISION
);

CREATE TABLE lance (
	lance_id SERIAL PRIMARY KEY,
	lote_id INTEGER NOT NULL REFERENCES lote (lote_id),
	licitante_id INTEGER NOT NULL REFERENCES usuarios (usuario_id),
	valor DOUBLE PRECISION NOT NULL
);

CREATE TABLE mensagem (
	mensagem_id SERIAL PRIMARY KEY,
	lote_id INTEGER REFERENCES lote (lote_id),
	leilao_id INTEGER REFERENCES leilao (leilao_id),
	autor_id INTEGER NOT NULL REFERENCES usuarios (usuario_id),
	mensagem TEXT
);

CREATE TABLE voto_reputacao (
	voto_reputacao_id SERIAL PRIMARY KEY,
	avaliador_id INTEGER NOT NULL REFERENCES usuarios (usuario_id),
	avaliado_id INTEGER NOT NULL REFERENCES usuarios (usuario_id),
	nota INTEGER NOT NULL
);
