-- Server tables and columns that the app's SQL uses, in their plainest working form (MariaDB).
-- Amounts are DOUBLE (the app reads every value as text), dates DATE.

CREATE TABLE 레지스트리_자료 (값이름 VARCHAR(100) PRIMARY KEY, 값데이타 TEXT NULL);

CREATE TABLE 일정_자료 (날짜 DATE, 간략히 TEXT, 자세히 TEXT);

CREATE TABLE 금전출납_계정 (분류 VARCHAR(50), 계정 VARCHAR(50), 체크1 VARCHAR(10), 체크2 VARCHAR(10),
	입출금구분 VARCHAR(10), 분류순서 INT, 계정순서 INT);
CREATE TABLE 금전출납_자료 (고유키 VARCHAR(50), 전표번호 VARCHAR(50), 현금예금_약칭 VARCHAR(50), 날짜 DATE,
	입력순서 INT, 입금액 DOUBLE, 출금액 DOUBLE);
CREATE TABLE 은행통장_등록 (사용약칭 VARCHAR(50));

CREATE TABLE 신용카드_자료 (전표번호 VARCHAR(50), 카드명 VARCHAR(50), 승인번호 VARCHAR(50), 카드금액 DOUBLE,
	거래일 DATE, 카드번호 VARCHAR(50), 할부기간 VARCHAR(10), 메모 VARCHAR(100), 단말기카드명 VARCHAR(50));
CREATE TABLE 신용카드_가맹 (카드명 VARCHAR(50));
CREATE TABLE 어음관리_자료 (전표번호 VARCHAR(50), 어음종류 VARCHAR(20));

CREATE TABLE 전표_묶음자료 (전표번호 VARCHAR(50), 회사 VARCHAR(100), 회사_전표번호 VARCHAR(160), 계정 VARCHAR(10),
	주문상태 VARCHAR(50), 날짜 DATE, 번호 VARCHAR(20), 적요 VARCHAR(100), 결재수단 VARCHAR(20), 품목수 INT,
	세액 DOUBLE, 합계 DOUBLE, 입금액 DOUBLE, 출금액 DOUBLE, 할인액 DOUBLE, 전잔액 DOUBLE, 잔액누계 DOUBLE,
	비고 VARCHAR(100), 단가적용 VARCHAR(20), 기타여분 VARCHAR(100), 입력번호 INT);
CREATE TABLE 전표_세부자료 (회사 VARCHAR(100), 전표번호 VARCHAR(50), 대분류 VARCHAR(50), 품명 VARCHAR(100),
	단위 VARCHAR(20), 수량 DOUBLE, 단가 DOUBLE, 공급가액 DOUBLE, 세액 DOUBLE, 전표입력순서 INT, 날짜 DATE);
CREATE TABLE 전표번호_생성 (전표번호 BIGINT AUTO_INCREMENT PRIMARY KEY, 널값 VARCHAR(10));

CREATE TABLE 제품_자료 (품명 VARCHAR(100), 바코드 VARCHAR(50), 날짜 DATE);
CREATE TABLE 제품_단가관리 (품명 VARCHAR(100), 날짜 DATE);
CREATE TABLE 제품_분류_대 (품명_대 VARCHAR(50), 과세구분 VARCHAR(10), 정렬순서 INT);
CREATE VIEW 제품_분류_순서정하기 AS SELECT 품명_대, 정렬순서 FROM 제품_분류_대;

CREATE TABLE 거래처_자료 (회사 VARCHAR(100), 이름 VARCHAR(100), 구분 VARCHAR(20), 담당사원 VARCHAR(50),
	분류 VARCHAR(20), 미수금 DOUBLE, 여신한도 DOUBLE, 입력번호 INT, 날짜 DATE);
CREATE TABLE 거래처_등록어_전화부서직위필드 (구분_전화 VARCHAR(50));
CREATE TABLE 사원_자료 (이름 VARCHAR(50), 퇴사여부 VARCHAR(10));
